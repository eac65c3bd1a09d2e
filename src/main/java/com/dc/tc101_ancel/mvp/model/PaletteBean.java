/*
 * Wraps one palette colour type with a selection flag for a list of palettes. Equality and hashing
 * use only the colour type, so two beans that differ only in selection are equal.
 */
package com.dc.tc101_ancel.mvp.model;

import com.gartelor.iruvc.utils.CommonParams;

import java.util.Objects;

public class PaletteBean {
    private CommonParams.PseudoColorType colorType;
    private boolean isSelect;

    public PaletteBean(CommonParams.PseudoColorType colorType) {
        this.colorType = colorType;
    }

    /**
     * The first argument is compared with the stored type: for example, passing the current
     * palette as type marks only the bean with the same colorType as selected.
     */
    public PaletteBean(CommonParams.PseudoColorType type, CommonParams.PseudoColorType colorType) {
        this.isSelect = type == colorType;
        this.colorType = colorType;
    }

    public CommonParams.PseudoColorType colorType() {
        return colorType;
    }

    public void setColorType(CommonParams.PseudoColorType colorType) {
        this.colorType = colorType;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PaletteBean bean = (PaletteBean) o;
        // isSelect is ignored on purpose here; hashCode uses the same single field, which keeps
        // the equals/hashCode contract.
        return colorType == bean.colorType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(colorType);
    }
}
