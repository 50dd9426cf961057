/*
 * Runs this layout's general designer script, which only sets a scale rate and then scales the
 * views in the editor map.
 */
package com.jalnono.app.designerscripts;

public class LS_layout{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanelActual, anywheresoftware.b4a.keywords.LayoutValues ls_bALV, java.util.Map ls_mergeProps, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> ls_editorVWAA, int _width, int _height, float _scale) throws Exception{
// The rate is set first so that the scaleAll call below applies 0.3.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.3));
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(ls_editorVWAA);
}
}
