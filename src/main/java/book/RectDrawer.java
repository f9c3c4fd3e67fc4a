/*
 * Fills a box with a background colour and draws a label centred horizontally in it, 2 px below
 * its top, in the small (fs 0) or medium (fs 1) system font.
 */
package book;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class RectDrawer {
	Font font;
	int fontHeight;
	
	public RectDrawer() {
	}
	
	public void drawRect(Graphics g,
    String text,int x,int y,int width,int height,
    int fs,int bgc,int fc) {
    	// Any other fs keeps the font chosen on the previous call.
    	switch (fs) {
    		case 0:
    			font = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,
    			Font.SIZE_SMALL);
    			break;
    		case 1:
    			font = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,
    			Font.SIZE_MEDIUM);
    			break;
    	}
    	fontHeight = font.getHeight();
    	
    	g.setFont(font);
		/*-- fill rect with background color --*/
		g.setColor(bgc);
		g.fillRect(x,y,width,height);
		/*-- set the font color --*/
    	g.setColor(fc);
    	/*-- draw the text --*/
    	int tx = (width-font.stringWidth(text))/2;
    	g.drawString(text,tx+x,y+2,Graphics.TOP|Graphics.LEFT);
    }	
}
