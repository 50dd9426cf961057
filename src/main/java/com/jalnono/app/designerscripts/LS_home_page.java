package com.jalnono.app.designerscripts;

/**
 * Designer script for the home-page layout. Views are fetched by name from ls_editorVWAA on every
 * access, so each name used must exist in the layout, or the lookup throws.
 */
public class LS_home_page{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanelActual, anywheresoftware.b4a.keywords.LayoutValues ls_bALV, java.util.Map ls_mergeProps, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> ls_editorVWAA, int _width, int _height, float _scale) throws Exception{
// The scale rate must be set before scaleAll, which applies it to every view in the map.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.3));
// scaleAll runs before the script lines, so explicit sizes below win. label7, label8 and label9
// are only moved, so they keep the scaled designer width that their centering reads.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(ls_editorVWAA);

//BA.debugLineNum = 20510;BA.debugLine="main_panel.Width = 100%x";
ls_editorVWAA.get("main_panel").vw.setWidth((int) (1d*_width));
//BA.debugLineNum = 20511;BA.debugLine="main_panel.Height = 85%y";
ls_editorVWAA.get("main_panel").vw.setHeight((int) (0.85*_height));
//BA.debugLineNum = 20512;BA.debugLine="main_panel.Left = 0";
ls_editorVWAA.get("main_panel").vw.setLeft((int) (0));
//BA.debugLineNum = 20513;BA.debugLine="main_panel.Top = 0";
ls_editorVWAA.get("main_panel").vw.setTop((int) (0));
//BA.debugLineNum = 20516;BA.debugLine="panel2.Width = main_panel.Width";
ls_editorVWAA.get("panel2").vw.setWidth((int) (ls_editorVWAA.get("main_panel").vw.getWidth()));
//BA.debugLineNum = 20517;BA.debugLine="panel2.Height = 40%y";
ls_editorVWAA.get("panel2").vw.setHeight((int) (0.4*_height));
//BA.debugLineNum = 20518;BA.debugLine="panel2.Left = main_panel.Left";
ls_editorVWAA.get("panel2").vw.setLeft((int) (ls_editorVWAA.get("main_panel").vw.getLeft()));
//BA.debugLineNum = 20519;BA.debugLine="panel2.Top = 0";
ls_editorVWAA.get("panel2").vw.setTop((int) (0));
//BA.debugLineNum = 20521;BA.debugLine="label1.Width = 15%x";
ls_editorVWAA.get("label1").vw.setWidth((int) (0.15*_width));
//BA.debugLineNum = 20522;BA.debugLine="label1.Height = 4%y";
ls_editorVWAA.get("label1").vw.setHeight((int) (0.04*_height));
//BA.debugLineNum = 20523;BA.debugLine="label1.Left = main_panel.Width / 2 - label1.Width";
ls_editorVWAA.get("label1").vw.setLeft((int) (ls_editorVWAA.get("main_panel").vw.getWidth()/2.0-ls_editorVWAA.get("label1").vw.getWidth()/2));
//BA.debugLineNum = 20524;BA.debugLine="label1.Top = main_panel.Top + 3 * scale";
ls_editorVWAA.get("label1").vw.setTop((int) (ls_editorVWAA.get("main_panel").vw.getTop()+3d*_scale));
//BA.debugLineNum = 20527;BA.debugLine="panel4.Width = main_panel.Width * 0.8";
ls_editorVWAA.get("panel4").vw.setWidth((int) (ls_editorVWAA.get("main_panel").vw.getWidth()*0.8));
//BA.debugLineNum = 20528;BA.debugLine="panel4.Height = 5%y";
ls_editorVWAA.get("panel4").vw.setHeight((int) (0.05*_height));
//BA.debugLineNum = 20529;BA.debugLine="panel4.Left = label1.Left + label1.Width / 2 - pa";
ls_editorVWAA.get("panel4").vw.setLeft((int) (ls_editorVWAA.get("label1").vw.getLeft()+ls_editorVWAA.get("label1").vw.getWidth()/2-ls_editorVWAA.get("panel4").vw.getWidth()/2));
//BA.debugLineNum = 20530;BA.debugLine="panel4.Top = label1.Top + label1.Height + 5 * sca";
ls_editorVWAA.get("panel4").vw.setTop((int) (ls_editorVWAA.get("label1").vw.getTop()+ls_editorVWAA.get("label1").vw.getHeight()+5d*_scale));
//BA.debugLineNum = 20533;BA.debugLine="panel5.Width = panel4.Width";
ls_editorVWAA.get("panel5").vw.setWidth((int) (ls_editorVWAA.get("panel4").vw.getWidth()));
//BA.debugLineNum = 20534;BA.debugLine="panel5.Height = panel4.Height";
ls_editorVWAA.get("panel5").vw.setHeight((int) (ls_editorVWAA.get("panel4").vw.getHeight()));
//BA.debugLineNum = 20535;BA.debugLine="panel5.Left = panel4.Left + panel4.Width / 2 - pa";
ls_editorVWAA.get("panel5").vw.setLeft((int) (ls_editorVWAA.get("panel4").vw.getLeft()+ls_editorVWAA.get("panel4").vw.getWidth()/2-ls_editorVWAA.get("panel5").vw.getWidth()/2));
//BA.debugLineNum = 20536;BA.debugLine="panel5.Top = panel4.Top + panel4.Height + 2 * sca";
ls_editorVWAA.get("panel5").vw.setTop((int) (ls_editorVWAA.get("panel4").vw.getTop()+ls_editorVWAA.get("panel4").vw.getHeight()+2d*_scale));
//BA.debugLineNum = 20538;BA.debugLine="label2.Width = panel5.Width / 3";
ls_editorVWAA.get("label2").vw.setWidth((int) (ls_editorVWAA.get("panel5").vw.getWidth()/3.0));
//BA.debugLineNum = 20539;BA.debugLine="label2.Height = panel5.Height";
ls_editorVWAA.get("label2").vw.setHeight((int) (ls_editorVWAA.get("panel5").vw.getHeight()));
//BA.debugLineNum = 20540;BA.debugLine="label2.Left = 5 * scale";
ls_editorVWAA.get("label2").vw.setLeft((int) (5d*_scale));
//BA.debugLineNum = 20541;BA.debugLine="label2.Top = 0";
ls_editorVWAA.get("label2").vw.setTop((int) (0));
//BA.debugLineNum = 20542;BA.debugLine="total_amount.Width = panel5.Width * 3 / 4";
ls_editorVWAA.get("total_amount").vw.setWidth((int) (ls_editorVWAA.get("panel5").vw.getWidth()*3/4.0));
//BA.debugLineNum = 20543;BA.debugLine="total_amount.Height = panel5.Height";
ls_editorVWAA.get("total_amount").vw.setHeight((int) (ls_editorVWAA.get("panel5").vw.getHeight()));
//BA.debugLineNum = 20544;BA.debugLine="total_amount.Left = panel5.Width / 2 - total_amou";
ls_editorVWAA.get("total_amount").vw.setLeft((int) (ls_editorVWAA.get("panel5").vw.getWidth()/2.0-ls_editorVWAA.get("total_amount").vw.getWidth()/2));
//BA.debugLineNum = 20545;BA.debugLine="total_amount.Top = 0";
ls_editorVWAA.get("total_amount").vw.setTop((int) (0));
//BA.debugLineNum = 20548;BA.debugLine="account_list.Width = panel5.Width";
ls_editorVWAA.get("account_list").vw.setWidth((int) (ls_editorVWAA.get("panel5").vw.getWidth()));
//BA.debugLineNum = 20549;BA.debugLine="account_list.Height = 40 * scale";
ls_editorVWAA.get("account_list").vw.setHeight((int) (40d*_scale));
//BA.debugLineNum = 20550;BA.debugLine="account_list.Left = panel5.Left";
ls_editorVWAA.get("account_list").vw.setLeft((int) (ls_editorVWAA.get("panel5").vw.getLeft()));
//BA.debugLineNum = 20551;BA.debugLine="account_list.Top = panel5.Top + panel5.Height + 3";
ls_editorVWAA.get("account_list").vw.setTop((int) (ls_editorVWAA.get("panel5").vw.getTop()+ls_editorVWAA.get("panel5").vw.getHeight()+3d*_scale));
//BA.debugLineNum = 20553;BA.debugLine="panel7.Width = 15%x";
ls_editorVWAA.get("panel7").vw.setWidth((int) (0.15*_width));
//BA.debugLineNum = 20554;BA.debugLine="panel7.Height = 15%x";
ls_editorVWAA.get("panel7").vw.setHeight((int) (0.15*_width));
//BA.debugLineNum = 20555;BA.debugLine="panel7.Left = panel2.Width / 2 - panel7.Width";
ls_editorVWAA.get("panel7").vw.setLeft((int) (ls_editorVWAA.get("panel2").vw.getWidth()/2.0-ls_editorVWAA.get("panel7").vw.getWidth()/2));
//BA.debugLineNum = 20556;BA.debugLine="panel7.Top = account_list.Top + account_list.Heig";
ls_editorVWAA.get("panel7").vw.setTop((int) (ls_editorVWAA.get("account_list").vw.getTop()+ls_editorVWAA.get("account_list").vw.getHeight()+10d*_scale));
//BA.debugLineNum = 20558;BA.debugLine="label5.Width = panel7.Width - 10 * scale";
ls_editorVWAA.get("label5").vw.setWidth((int) (ls_editorVWAA.get("panel7").vw.getWidth()-10d*_scale));
//BA.debugLineNum = 20559;BA.debugLine="label5.Height = panel7.Height - 10 * scale";
ls_editorVWAA.get("label5").vw.setHeight((int) (ls_editorVWAA.get("panel7").vw.getHeight()-10d*_scale));
//BA.debugLineNum = 20560;BA.debugLine="label5.Top = panel7.Width / 2 - label5.Height / 2";
ls_editorVWAA.get("label5").vw.setTop((int) (ls_editorVWAA.get("panel7").vw.getWidth()/2.0-ls_editorVWAA.get("label5").vw.getHeight()/2));
//BA.debugLineNum = 20561;BA.debugLine="label5.Left = panel7.Height / 2 - label5.Width / 2";
ls_editorVWAA.get("label5").vw.setLeft((int) (ls_editorVWAA.get("panel7").vw.getHeight()/2.0-ls_editorVWAA.get("label5").vw.getWidth()/2));
//BA.debugLineNum = 20562;BA.debugLine="panel6.Width = panel7.Width";
ls_editorVWAA.get("panel6").vw.setWidth((int) (ls_editorVWAA.get("panel7").vw.getWidth()));
//BA.debugLineNum = 20563;BA.debugLine="panel6.Height = panel7.Height";
ls_editorVWAA.get("panel6").vw.setHeight((int) (ls_editorVWAA.get("panel7").vw.getHeight()));
//BA.debugLineNum = 20564;BA.debugLine="panel6.Left = panel2.Left + 10%x";
ls_editorVWAA.get("panel6").vw.setLeft((int) (ls_editorVWAA.get("panel2").vw.getLeft()+0.1*_width));
//BA.debugLineNum = 20565;BA.debugLine="panel6.Top = panel7.Top";
ls_editorVWAA.get("panel6").vw.setTop((int) (ls_editorVWAA.get("panel7").vw.getTop()));
//BA.debugLineNum = 20566;BA.debugLine="label4.Width = label5.Width";
ls_editorVWAA.get("label4").vw.setWidth((int) (ls_editorVWAA.get("label5").vw.getWidth()));
//BA.debugLineNum = 20567;BA.debugLine="label4.Height = label5.Height";
ls_editorVWAA.get("label4").vw.setHeight((int) (ls_editorVWAA.get("label5").vw.getHeight()));
//BA.debugLineNum = 20568;BA.debugLine="label4.Top = panel6.Width / 2 - label4.Height / 2";
ls_editorVWAA.get("label4").vw.setTop((int) (ls_editorVWAA.get("panel6").vw.getWidth()/2.0-ls_editorVWAA.get("label4").vw.getHeight()/2));
//BA.debugLineNum = 20569;BA.debugLine="label4.Left = panel6.Width / 2 - label4.Width / 2";
ls_editorVWAA.get("label4").vw.setLeft((int) (ls_editorVWAA.get("panel6").vw.getWidth()/2.0-ls_editorVWAA.get("label4").vw.getWidth()/2));
//BA.debugLineNum = 20570;BA.debugLine="panel8.Width = panel7.Width";
ls_editorVWAA.get("panel8").vw.setWidth((int) (ls_editorVWAA.get("panel7").vw.getWidth()));
//BA.debugLineNum = 20571;BA.debugLine="panel8.Height = panel7.Height";
ls_editorVWAA.get("panel8").vw.setHeight((int) (ls_editorVWAA.get("panel7").vw.getHeight()));
//BA.debugLineNum = 20572;BA.debugLine="panel8.Left = panel2.Left + panel2.Width - 25%x";
ls_editorVWAA.get("panel8").vw.setLeft((int) (ls_editorVWAA.get("panel2").vw.getLeft()+ls_editorVWAA.get("panel2").vw.getWidth()-0.25*_width));
//BA.debugLineNum = 20573;BA.debugLine="panel8.Top = panel7.Top";
ls_editorVWAA.get("panel8").vw.setTop((int) (ls_editorVWAA.get("panel7").vw.getTop()));
//BA.debugLineNum = 20574;BA.debugLine="charge.Width = label5.Width";
ls_editorVWAA.get("charge").vw.setWidth((int) (ls_editorVWAA.get("label5").vw.getWidth()));
//BA.debugLineNum = 20575;BA.debugLine="charge.Height = label5.Height";
ls_editorVWAA.get("charge").vw.setHeight((int) (ls_editorVWAA.get("label5").vw.getHeight()));
//BA.debugLineNum = 20576;BA.debugLine="charge.Top = panel8.Width / 2 - charge.Height / 2";
ls_editorVWAA.get("charge").vw.setTop((int) (ls_editorVWAA.get("panel8").vw.getWidth()/2.0-ls_editorVWAA.get("charge").vw.getHeight()/2));
//BA.debugLineNum = 20577;BA.debugLine="charge.Left = panel8.Width / 2 - charge.Width / 2";
ls_editorVWAA.get("charge").vw.setLeft((int) (ls_editorVWAA.get("panel8").vw.getWidth()/2.0-ls_editorVWAA.get("charge").vw.getWidth()/2));
//BA.debugLineNum = 20579;BA.debugLine="label8.Left = panel7.Left + panel7.Width / 2 - la";
ls_editorVWAA.get("label8").vw.setLeft((int) (ls_editorVWAA.get("panel7").vw.getLeft()+ls_editorVWAA.get("panel7").vw.getWidth()/2-ls_editorVWAA.get("label8").vw.getWidth()/2));
//BA.debugLineNum = 20580;BA.debugLine="label8.Top = panel7.Top + panel7.Height + 5 * sca";
ls_editorVWAA.get("label8").vw.setTop((int) (ls_editorVWAA.get("panel7").vw.getTop()+ls_editorVWAA.get("panel7").vw.getHeight()+5d*_scale));
//BA.debugLineNum = 20581;BA.debugLine="label7.Left = panel6.Left + panel6.Width / 2 - la";
ls_editorVWAA.get("label7").vw.setLeft((int) (ls_editorVWAA.get("panel6").vw.getLeft()+ls_editorVWAA.get("panel6").vw.getWidth()/2-ls_editorVWAA.get("label7").vw.getWidth()/2));
//BA.debugLineNum = 20582;BA.debugLine="label7.Top = panel6.Top + panel6.Height + 5 * sca";
ls_editorVWAA.get("label7").vw.setTop((int) (ls_editorVWAA.get("panel6").vw.getTop()+ls_editorVWAA.get("panel6").vw.getHeight()+5d*_scale));
//BA.debugLineNum = 20583;BA.debugLine="label9.Left = panel8.Left + panel8.Width / 2 - la";
ls_editorVWAA.get("label9").vw.setLeft((int) (ls_editorVWAA.get("panel8").vw.getLeft()+ls_editorVWAA.get("panel8").vw.getWidth()/2-ls_editorVWAA.get("label9").vw.getWidth()/2));
//BA.debugLineNum = 20584;BA.debugLine="label9.Top = panel8.Top + panel8.Height + 5 * sca";
ls_editorVWAA.get("label9").vw.setTop((int) (ls_editorVWAA.get("panel8").vw.getTop()+ls_editorVWAA.get("panel8").vw.getHeight()+5d*_scale));
//BA.debugLineNum = 20586;BA.debugLine="scrollview.Width = main_panel.Width";
ls_editorVWAA.get("scrollview").vw.setWidth((int) (ls_editorVWAA.get("main_panel").vw.getWidth()));
//BA.debugLineNum = 20587;BA.debugLine="scrollview.Height = 100%y - (panel2.Top + panel2.";
ls_editorVWAA.get("scrollview").vw.setHeight((int) (1d*_height-(ls_editorVWAA.get("panel2").vw.getTop()+ls_editorVWAA.get("panel2").vw.getHeight())));
//BA.debugLineNum = 20588;BA.debugLine="scrollview.Left = main_panel.Left";
ls_editorVWAA.get("scrollview").vw.setLeft((int) (ls_editorVWAA.get("main_panel").vw.getLeft()));
//BA.debugLineNum = 20589;BA.debugLine="scrollview.Top = panel2.Top + panel2.Height";
ls_editorVWAA.get("scrollview").vw.setTop((int) (ls_editorVWAA.get("panel2").vw.getTop()+ls_editorVWAA.get("panel2").vw.getHeight()));
//BA.debugLineNum = 20591;BA.debugLine="search_lbl.Width = 100%x * 0.08 : search_lbl.Heig";
ls_editorVWAA.get("search_lbl").vw.setWidth((int) (1d*_width*0.08));
// The height is taken from _width as well, keeping search_lbl square, and bill_lbl and help_lbl
// copy its size. At 1080 wide, search_lbl is 86 with left 1080 - 86.4 - 43 = 950.6, stored as 950.
// bill_lbl's left is 1080 - 216 - 43 = 821.
ls_editorVWAA.get("search_lbl").vw.setHeight((int) (1d*_width*0.08));
//BA.debugLineNum = 20592;BA.debugLine="search_lbl.Left = main_panel.Left + main_panel.Wi";
ls_editorVWAA.get("search_lbl").vw.setLeft((int) (ls_editorVWAA.get("main_panel").vw.getLeft()+ls_editorVWAA.get("main_panel").vw.getWidth()-_width*0.08-ls_editorVWAA.get("search_lbl").vw.getWidth()/2));
//BA.debugLineNum = 20593;BA.debugLine="search_lbl.Top = main_panel.Top + 5 * scale";
ls_editorVWAA.get("search_lbl").vw.setTop((int) (ls_editorVWAA.get("main_panel").vw.getTop()+5d*_scale));
//BA.debugLineNum = 20595;BA.debugLine="bill_lbl.Width = search_lbl.Width";
ls_editorVWAA.get("bill_lbl").vw.setWidth((int) (ls_editorVWAA.get("search_lbl").vw.getWidth()));
//BA.debugLineNum = 20596;BA.debugLine="bill_lbl.Height = search_lbl.Height";
ls_editorVWAA.get("bill_lbl").vw.setHeight((int) (ls_editorVWAA.get("search_lbl").vw.getHeight()));
//BA.debugLineNum = 20597;BA.debugLine="bill_lbl.Left = main_panel.Left + main_panel.Widt";
ls_editorVWAA.get("bill_lbl").vw.setLeft((int) (ls_editorVWAA.get("main_panel").vw.getLeft()+ls_editorVWAA.get("main_panel").vw.getWidth()-_width*0.2-ls_editorVWAA.get("bill_lbl").vw.getWidth()/2));
//BA.debugLineNum = 20598;BA.debugLine="bill_lbl.Top = search_lbl.Top";
ls_editorVWAA.get("bill_lbl").vw.setTop((int) (ls_editorVWAA.get("search_lbl").vw.getTop()));
//BA.debugLineNum = 20599;BA.debugLine="help_lbl.Width = search_lbl.Width";
ls_editorVWAA.get("help_lbl").vw.setWidth((int) (ls_editorVWAA.get("search_lbl").vw.getWidth()));
//BA.debugLineNum = 20600;BA.debugLine="help_lbl.Height = search_lbl.Height";
ls_editorVWAA.get("help_lbl").vw.setHeight((int) (ls_editorVWAA.get("search_lbl").vw.getHeight()));
//BA.debugLineNum = 20601;BA.debugLine="help_lbl.Left = main_panel.Left + 10 * scale";
ls_editorVWAA.get("help_lbl").vw.setLeft((int) (ls_editorVWAA.get("main_panel").vw.getLeft()+10d*_scale));
//BA.debugLineNum = 20602;BA.debugLine="help_lbl.Top = search_lbl.Top";
ls_editorVWAA.get("help_lbl").vw.setTop((int) (ls_editorVWAA.get("search_lbl").vw.getTop()));
}
}
