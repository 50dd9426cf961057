package com.jalnono.app.designerscripts;

/**
 * Designer script for the charge-account layout. Every view is looked up by name in ls_editorVWAA,
 * so each name used here must exist in the layout, or the lookup throws.
 */
public class LS_chargeaccount{

/**
 * Sizes come from _width and _height (the 100%x and 100%y units) and from _scale. Steps run top to
 * bottom, and later ones read values set by earlier ones, so panel1 must be sized before anything
 * is placed against it. For example, at 1080x1920 panel1 is 972x1536, at left 54 (540 - 486) and
 * top 192 (960 - 768).
 */
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanelActual, anywheresoftware.b4a.keywords.LayoutValues ls_bALV, java.util.Map ls_mergeProps, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> ls_editorVWAA, int _width, int _height, float _scale) throws Exception{
// The scale rate has to be set before scaleAll runs, because scaleAll uses it.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.3));
// Scaling runs first, so every explicit assignment below overrides it. Views that this script only
// moves, such as label6, label2, label1 and gotobank, keep their scaled designer size, and the
// centering formulas read that size.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(ls_editorVWAA);

//BA.debugLineNum = 8291;BA.debugLine="charge_panel.Width = 100%x 'set main panel size (frame for all material)";
ls_editorVWAA.get("charge_panel").vw.setWidth((int) (1d*_width));
//BA.debugLineNum = 8292;BA.debugLine="charge_panel.Height = 100%y";
ls_editorVWAA.get("charge_panel").vw.setHeight((int) (1d*_height));
//BA.debugLineNum = 8293;BA.debugLine="charge_panel.Left = 0";
ls_editorVWAA.get("charge_panel").vw.setLeft((int) (0));
//BA.debugLineNum = 8294;BA.debugLine="charge_panel.Top = 0";
ls_editorVWAA.get("charge_panel").vw.setTop((int) (0));
//BA.debugLineNum = 8295;BA.debugLine="label6.Top = 5 * scale";
ls_editorVWAA.get("label6").vw.setTop((int) (5d*_scale));
//BA.debugLineNum = 8296;BA.debugLine="label6.Left = (100%x) * 0.5 - label6.Width / 2";
ls_editorVWAA.get("label6").vw.setLeft((int) ((_width)*0.5-ls_editorVWAA.get("label6").vw.getWidth()/2));
//BA.debugLineNum = 8297;BA.debugLine="panel1.Width = (100%x) * 0.9";
ls_editorVWAA.get("panel1").vw.setWidth((int) ((_width)*0.9));
//BA.debugLineNum = 8298;BA.debugLine="panel1.Height = (100%y) * 0.8";
ls_editorVWAA.get("panel1").vw.setHeight((int) ((_height)*0.8));
//BA.debugLineNum = 8299;BA.debugLine="panel1.Left = (100%x) * 0.5 - panel1.Width / 2";
ls_editorVWAA.get("panel1").vw.setLeft((int) ((_width)*0.5-ls_editorVWAA.get("panel1").vw.getWidth()/2));
//BA.debugLineNum = 8300;BA.debugLine="panel1.Top = (100%y) * 0.5 - panel1.Height / 2";
ls_editorVWAA.get("panel1").vw.setTop((int) ((_height)*0.5-ls_editorVWAA.get("panel1").vw.getHeight()/2));
//BA.debugLineNum = 8301;BA.debugLine="back_lbl.Width = (100%x) * 0.08 : back_lbl.Height";
ls_editorVWAA.get("back_lbl").vw.setWidth((int) ((_width)*0.08));
// The height also comes from _width, so back_lbl stays square, and help_lbl copies both sides. Its
// left at 1080 wide is 54 + 972 - 86.4 - 43 = 896.6, stored as 896 after the int cast.
// getWidth()/2 is integer division.
ls_editorVWAA.get("back_lbl").vw.setHeight((int) ((_width)*0.08));
//BA.debugLineNum = 8302;BA.debugLine="back_lbl.Left = panel1.Left + panel1.Width - (100";
ls_editorVWAA.get("back_lbl").vw.setLeft((int) (ls_editorVWAA.get("panel1").vw.getLeft()+ls_editorVWAA.get("panel1").vw.getWidth()-(_width)*0.08-ls_editorVWAA.get("back_lbl").vw.getWidth()/2));
//BA.debugLineNum = 8303:BA.debugLine="back_lbl.Top = 5 * scale";
ls_editorVWAA.get("back_lbl").vw.setTop((int) (5d*_scale));
//BA.debugLineNum = 8306:BA.debugLine="help_lbl.Width = back_lbl.Width";
ls_editorVWAA.get("help_lbl").vw.setWidth((int) (ls_editorVWAA.get("back_lbl").vw.getWidth()));
//BA.debugLineNum = 8307:BA.debugLine="help_lbl.Height = back_lbl.Height";
ls_editorVWAA.get("help_lbl").vw.setHeight((int) (ls_editorVWAA.get("back_lbl").vw.getHeight()));
//BA.debugLineNum = 8308:BA.debugLine="help_lbl.Left = charge_panel.Left + 10 * scale";
ls_editorVWAA.get("help_lbl").vw.setLeft((int) (ls_editorVWAA.get("charge_panel").vw.getLeft()+10d*_scale));
//BA.debugLineNum = 8309:BA.debugLine="help_lbl.Top = back_lbl.Top";
ls_editorVWAA.get("help_lbl").vw.setTop((int) (ls_editorVWAA.get("back_lbl").vw.getTop()));
//BA.debugLineNum = 8310:BA.debugLine="label2.Top = 20* scale";
ls_editorVWAA.get("label2").vw.setTop((int) (20d*_scale));
//BA.debugLineNum = 8311:BA.debugLine="label2.Left = panel1.Width / 2 - label2.Width / 2";
ls_editorVWAA.get("label2").vw.setLeft((int) (ls_editorVWAA.get("panel1").vw.getWidth()/2.0-ls_editorVWAA.get("label2").vw.getWidth()/2));
//BA.debugLineNum = 8312;BA.debugLine="label1.Left = panel1.Width / 2 - label1.Width / 2";
ls_editorVWAA.get("label1").vw.setLeft((int) (ls_editorVWAA.get("panel1").vw.getWidth()/2.0-ls_editorVWAA.get("label1").vw.getWidth()/2));
//BA.debugLineNum = 8313:BA.debugLine="label1.Top = panel1.Height / 2 - label1.Height / 2";
ls_editorVWAA.get("label1").vw.setTop((int) (ls_editorVWAA.get("panel1").vw.getHeight()/2.0-ls_editorVWAA.get("label1").vw.getHeight()/2));
//BA.debugLineNum = 8314:BA.debugLine="charge_amount.Top = label1.Top + label1.Height +";
ls_editorVWAA.get("charge_amount").vw.setTop((int) (ls_editorVWAA.get("label1").vw.getTop()+ls_editorVWAA.get("label1").vw.getHeight()+3d*_scale));
//BA.debugLineNum = 8315:BA.debugLine="charge_amount.Left = panel1.Width / 2 - charge_am";
ls_editorVWAA.get("charge_amount").vw.setLeft((int) (ls_editorVWAA.get("panel1").vw.getWidth()/2.0-ls_editorVWAA.get("charge_amount").vw.getWidth()/2));
//BA.debugLineNum = 8316:BA.debugLine="gotobank.Top = panel1.Height - 30 * scale - goto";
ls_editorVWAA.get("gotobank").vw.setTop((int) (ls_editorVWAA.get("panel1").vw.getHeight()-30d*_scale-ls_editorVWAA.get("gotobank").vw.getHeight()));
//BA.debugLineNum = 8317:BA.debugLine="gotobank.Left = panel1.Width / 2 - gotobank.Width";
ls_editorVWAA.get("gotobank").vw.setLeft((int) (ls_editorVWAA.get("panel1").vw.getWidth()/2.0-ls_editorVWAA.get("gotobank").vw.getWidth()/2));
//BA.debugLineNum = 8320:BA.debugLine="charge_panel.Width = 100%x 'set main panel size (";
ls_editorVWAA.get("charge_panel").vw.setWidth((int) (1d*_width));
//BA.debugLineNum = 8321:BA.debugLine="charge_panel.Height = 100%y";
ls_editorVWAA.get("charge_panel").vw.setHeight((int) (1d*_height));
//BA.debugLineNum = 8322:BA.debugLine="charge_panel.Top = 0";
ls_editorVWAA.get("charge_panel").vw.setTop((int) (0));
//BA.debugLineNum = 8323:BA.debugLine="charge_panel.Left = 0";
ls_editorVWAA.get("charge_panel").vw.setLeft((int) (0));
}
}
