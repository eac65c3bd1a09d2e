/*
 * Defines three display modes and lists them in declaration order.
 */
package app.display;

public enum ShowMode {
    ALWAYS, LAST, FADE;
    ShowMode(){}

    /**
     * Each call returns a new array, so callers may change it.
     */
    public static ShowMode[] allModes(){
        return new ShowMode[]{ALWAYS,LAST,FADE};
    }
}
