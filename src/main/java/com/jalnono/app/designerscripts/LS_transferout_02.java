/*
 * Lays out a money-transfer screen by giving fixed sizes and positions to named views, most of
 * them computed from the screen width and height or from views already placed. The single method
 * first scales every view, then overrides selected properties in a fixed top-to-bottom order,
 * because many later positions read the top, height, width or left that an earlier line just set.
 * The full-screen panel and the title bar come first. Then a centered column of caption and value
 * labels is chained below the title. A final view is anchored near the bottom.
 */
package com.jalnono.app.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_transferout_02 {

    /**
     * Each key looked up here must be present in designerViews, since Map.get returns null for a
     * missing key and the following .vw access would then throw. The width and height are screen
     * pixels, and scale multiplies the fixed gaps of 10 and 3 used between stacked labels.
     */
    public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View viewWithText, anywheresoftware.b4a.keywords.LayoutValues LV, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> designerViews, int width, int height, float scale) throws Exception {
    // Scaling happens before any explicit setter, so the properties set below replace the scaled
    // values; properties never set here, such as the width and height of label1 or the height of
    // transferout_final, keep their scaled values.
    LayoutBuilder.setScaleRate(0.3d);
      LayoutBuilder.scaleAll(designerViews);

           designerViews.get("panel_transferout_level1").vw.setWidth((int)((width*1d)));
        designerViews.get("panel_transferout_level1").vw.setHeight((int)((height*1d)));
         designerViews.get("panel_transferout_level1").vw.setLeft((int)((0*1d)));
        designerViews.get("panel_transferout_level1").vw.setTop((int)((0*1d)));
             designerViews.get("transfer_title_panel").vw.setWidth((int)((width*1d)));
        // The title bar takes a tenth of the screen height; with a height of 1920 it is 192 pixels
        // tall, and the back button and the two title labels below copy that size.
        designerViews.get("transfer_title_panel").vw.setHeight((int)((height*0.1d)));
                designerViews.get("transfer_title_panel").vw.setTop((int)((0*1d)));
        designerViews.get("transfer_title_panel").vw.setLeft((int)((0*1d)));
         
         designerViews.get("back_btnout").vw.setHeight((int)((designerViews.get("transfer_title_panel").vw.getHeight()*1d)));
        designerViews.get("back_btnout").vw.setWidth((int)((designerViews.get("transfer_title_panel").vw.getHeight()*1d)));
                // The button is square with a side equal to the title height and sits flush right;
                // with a width of 1080 and a side of 192 its left is 1080 - 192 = 888.
                designerViews.get("back_btnout").vw.setLeft((int)((designerViews.get("transfer_title_panel").vw.getWidth()-designerViews.get("back_btnout").vw.getWidth()*1d)));
         designerViews.get("back_btnout").vw.setTop((int)((0*1d)));
         
          designerViews.get("label4").vw.setHeight((int)((designerViews.get("transfer_title_panel").vw.getHeight()*1d)));
        designerViews.get("label4").vw.setWidth((int)((designerViews.get("transfer_title_panel").vw.getHeight()*1d)));
                designerViews.get("label4").vw.setLeft((int)((0*1d)));
         designerViews.get("label4").vw.setTop((int)((0*1d)));
         
          designerViews.get("label2").vw.setHeight((int)((designerViews.get("transfer_title_panel").vw.getHeight()*1d)));
          // The label's width leaves one title-height square free at each end, clear of label4 on
          // the left and back_btnout on the right; for 1080 by 192 that is 1080 - 384 = 696.
          designerViews.get("label2").vw.setWidth((int)(((designerViews.get("transfer_title_panel").vw.getWidth()-2*(designerViews.get("transfer_title_panel").vw.getHeight()))*1d)));
                // The label is centered in the title bar: 1080 / 2 - 696 / 2 gives a left of 540 -
                // 348 = 192. Its own width is halved with integer division.
                designerViews.get("label2").vw.setLeft((int)(((designerViews.get("transfer_title_panel").vw.getWidth()))/(2d)-((designerViews.get("label2").vw.getWidth())/2)*1d));
         designerViews.get("label2").vw.setTop((int)((0*1d)));
         
          // The column starts 10*scale below the bottom of the title bar.
          designerViews.get("label1").vw.setTop((int)((((designerViews.get("transfer_title_panel").vw.getTop()+designerViews.get("transfer_title_panel").vw.getHeight())*1d)+(10d*scale))));
                // The right edge of label1 is placed at 90% of the screen width using its scaled
                // width; a width of 600 on a 1080-pixel screen gives a left of 972 - 600 = 372.
                designerViews.get("label1").vw.setLeft((int)((0.9d*(width)*1d-(designerViews.get("label1").vw.getWidth())*1d)));
     
           // From here on, each label copies label1's width and is centered on label1. With equal
           // widths, the centering formula reduces to label1's left. Groups are separated by
           // 10*scale, and a caption and its value are separated by 3*scale. Each top depends on
           // the view placed just before it, so these blocks must stay in this order.
           designerViews.get("label3").vw.setTop((int)((((designerViews.get("label1").vw.getTop()+designerViews.get("label1").vw.getHeight())*1d)+(10d*scale))));
           designerViews.get("label3").vw.setWidth((int)((designerViews.get("label1").vw.getWidth()*1d)));
                designerViews.get("label3").vw.setLeft((int)(((designerViews.get("label1").vw.getLeft())+((designerViews.get("label1").vw.getWidth()))/(2)-((designerViews.get("label3").vw.getWidth()))/(2)*1d)));
         
              designerViews.get("recivernamelbl").vw.setTop((int)((((designerViews.get("label3").vw.getTop()+designerViews.get("label3").vw.getHeight())*1d)+(3d*scale))));
           designerViews.get("recivernamelbl").vw.setWidth((int)((designerViews.get("label1").vw.getWidth()*1d)));
                designerViews.get("recivernamelbl").vw.setLeft((int)(((designerViews.get("label1").vw.getLeft())+((designerViews.get("label1").vw.getWidth()))/(2)-((designerViews.get("recivernamelbl").vw.getWidth()))/(2)*1d)));
         
              designerViews.get("label5").vw.setTop((int)((((designerViews.get("recivernamelbl").vw.getTop()+designerViews.get("recivernamelbl").vw.getHeight())*1d)+(10d*scale))));
           designerViews.get("label5").vw.setWidth((int)((designerViews.get("label1").vw.getWidth()*1d)));
                designerViews.get("label5").vw.setLeft((int)(((designerViews.get("label1").vw.getLeft())+((designerViews.get("label1").vw.getWidth()))/(2)-((designerViews.get("label5").vw.getWidth()))/(2)*1d)));
         
         
              designerViews.get("shebalbl").vw.setTop((int)((((designerViews.get("label5").vw.getTop()+designerViews.get("label5").vw.getHeight())*1d)+(3d*scale))));
           designerViews.get("shebalbl").vw.setWidth((int)((designerViews.get("label1").vw.getWidth()*1d)));
                designerViews.get("shebalbl").vw.setLeft((int)(((designerViews.get("label1").vw.getLeft())+((designerViews.get("label1").vw.getWidth()))/(2)-((designerViews.get("shebalbl").vw.getWidth()))/(2)*1d)));
          
              designerViews.get("label6").vw.setTop((int)((((designerViews.get("shebalbl").vw.getTop()+designerViews.get("shebalbl").vw.getHeight())*1d)+(10d*scale))));
           designerViews.get("label6").vw.setWidth((int)((designerViews.get("label1").vw.getWidth()*1d)));
                designerViews.get("label6").vw.setLeft((int)(((designerViews.get("label1").vw.getLeft())+((designerViews.get("label1").vw.getWidth()))/(2)-((designerViews.get("label6").vw.getWidth()))/(2)*1d)));
         
              designerViews.get("targetbanklbl").vw.setTop((int)((((designerViews.get("label6").vw.getTop()+designerViews.get("label6").vw.getHeight())*1d)+(3d*scale))));
           designerViews.get("targetbanklbl").vw.setWidth((int)((designerViews.get("label1").vw.getWidth()*1d)));
                designerViews.get("targetbanklbl").vw.setLeft((int)(((designerViews.get("label1").vw.getLeft())+((designerViews.get("label1").vw.getWidth()))/(2)-((designerViews.get("targetbanklbl").vw.getWidth()))/(2)*1d)));
         
              designerViews.get("amountlabel").vw.setTop((int)((((designerViews.get("targetbanklbl").vw.getTop()+designerViews.get("targetbanklbl").vw.getHeight())*1d)+(10d*scale))));
           designerViews.get("amountlabel").vw.setWidth((int)((designerViews.get("label1").vw.getWidth()*1d)));
                designerViews.get("amountlabel").vw.setLeft((int)(((designerViews.get("label1").vw.getLeft())+((designerViews.get("label1").vw.getWidth()))/(2)-((designerViews.get("amountlabel").vw.getWidth()))/(2)*1d)));
         
              designerViews.get("amountlbl").vw.setTop((int)((((designerViews.get("amountlabel").vw.getTop()+designerViews.get("amountlabel").vw.getHeight())*1d)+(3d*scale))));
           designerViews.get("amountlbl").vw.setWidth((int)((designerViews.get("label1").vw.getWidth()*1d)));
                designerViews.get("amountlbl").vw.setLeft((int)(((designerViews.get("label1").vw.getLeft())+((designerViews.get("label1").vw.getWidth()))/(2)-((designerViews.get("amountlbl").vw.getWidth()))/(2)*1d)));
         
         
          // The final view is 85% of the screen width and centered horizontally; at 1080 that is
          // 918 wide, with a left of 540 - 459 = 81.
          designerViews.get("transferout_final").vw.setWidth((int)((width*0.85d)));
           designerViews.get("transferout_final").vw.setLeft((int)((((width)*0.5d)-(designerViews.get("transferout_final").vw.getWidth())/2*1d)));
            // Its bottom edge sits at 95% of the height using its scaled height; a height of 120
            // on 1920 gives a top of 1824 - 120 = 1704.
            designerViews.get("transferout_final").vw.setTop((int)((((height)*0.95d)-(designerViews.get("transferout_final").vw.getHeight())*1d)));
    
}
}
