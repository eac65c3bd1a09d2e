/*
 * A radio button that, after the normal draw, repositions its left compound drawable so that, when
 * gravity is centred, the icon and the text sit together in the middle.
 */
package com.dc.tc101_ancel.util.button;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class CustomRadioButton extends AppCompatRadioButton {
    public CustomRadioButton(Context context) {
        super(context);
    }

    public CustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Index 0 of getCompoundDrawables is the left drawable; the array order is left, top,
        // right, bottom.
        Drawable drawable = getCompoundDrawables()[0];

        //使用getGravity获得的组件的位置信息为17，即竖直和水平都居中！
        int left = getGravity() == 17 ? (int) (getWidth() - drawable.getIntrinsicWidth() - getPaint().measureText(getText().toString())) / 2 : 0;
        //四个参数的含义都非常重要，后边的是右，下，而前边的两个指的是右移和下移的多少！！！
        drawable.setBounds(left, 0, left + drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }
}
