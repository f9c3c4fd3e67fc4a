/*
 * Splits text into lines no wider than a pixel limit, measuring word by word at spaces with a
 * chosen system font. A leading #, ~ or | on a word sets the line kind. Every line emitted with
 * that kind starts with its marker, and the marker characters are removed from the line's body.
 * textWidth ignores a leading marker, so a marker adds no width. setFontSize must run before wrap
 * or textWidth.
 */
package book;

import java.util.Vector;

import javax.microedition.lcdui.Font;

public class TextWrapper {
	Font font;
	Vector lines;
	int fontHeight;
	int kind = 0;
	
	public TextWrapper() {
	}
	
	/**
	 * Size codes 0, 1 and 2 select small, medium and large, and fontHeight follows the chosen
	 * font.
	 */
	public void setFontSize(int size) {
		switch (size) {
			case 0:
				font = Font.getFont(Font.FACE_SYSTEM,
				Font.STYLE_PLAIN,Font.SIZE_SMALL);
				break;
			case 1:
				font = Font.getFont(Font.FACE_SYSTEM,
				Font.STYLE_PLAIN,Font.SIZE_MEDIUM);
				break;
			case 2:
				font = Font.getFont(Font.FACE_SYSTEM,
				Font.STYLE_PLAIN,Font.SIZE_LARGE);
				break;
		}
				
		fontHeight = font.getHeight();
	}
	
    public Vector wrap(String text,int width){
    	lines = new Vector();
    	kind = 0;
    	int bufferWidth = 0, nextIndex = 0,newlineBreak=0;
    	// Each word keeps its trailing space. The text must contain a space and must start with a
    	// non-empty word.
    	int currentIndex = text.indexOf(' ',0);
    	String currentWord = text.substring(0,currentIndex+1);
    	String lineBuffer = "";
    	char firstChar = currentWord.charAt(0);
    	if (firstChar == 10) 
    		currentWord = currentWord.substring(1,currentWord.length());
    	firstChar = currentWord.charAt(0);
    	if (firstChar == '#') {
    		currentWord = currentWord.substring(1,currentWord.length());
    		kind = 1;
    		}
    	while (currentIndex != -1) {
    			// bufferWidth accumulates the line's width. When adding a word overflows the
    			// limit, or a newline precedes the word, the buffered line is emitted and the word
    			// starts the next line.
    			bufferWidth += textWidth(currentWord);
	    		// newlineBreak marks a word that began with a newline, which forces a break
	    		// before that word.
	    		if (bufferWidth <= width&&newlineBreak == 0) {
	    			lineBuffer += currentWord;
	    			}
	    		else { 
		    		if (kind == 1) {
	    				lines.addElement("#"+removeChar(lineBuffer,'#'));
		    			}
		    		else if (kind == 2) {
	    				lines.addElement("~"+removeChar(lineBuffer,'~'));
		    			}
		    		else if (kind == 3) {
	    				lines.addElement("|"+removeChar(lineBuffer,'|'));
		    			}
		    		else 
	    				lines.addElement(lineBuffer);
	    			lineBuffer = currentWord;
	    			bufferWidth = textWidth(currentWord);
	    			// kind resets only at a newline break, so a marked paragraph keeps its marker
	    			// on every wrapped line until the next newline.
	    			if (newlineBreak != 0) {
	    				newlineBreak = 0;
	    				kind = 0;
	    			}
	    			}
	    		// The word just placed can set the kind of the line it belongs to.
	    		firstChar = currentWord.charAt(0); 
	    		if (firstChar == '#') {
	    			kind = 1;
	    		}
	    		else if (firstChar == '~') {
	    			kind = 2;
	    		}
	    		else if (firstChar == '|') {
	    			kind = 3;
	    		}
	    		
	    		nextIndex = currentIndex +1;
	    		currentIndex = text.indexOf(' ',nextIndex);
	    		currentWord = text.substring(nextIndex,currentIndex+1);
	    		firstChar = currentWord.charAt(0); 
	    		if (firstChar == 10) {
	    			currentWord = 
	    			currentWord.substring(1,currentWord.length());
	    			newlineBreak = 1;
	    			}
	    		// The loop ends when the next space found is the text's last character, and the
	    		// buffered line is emitted at that point.
	    		if (currentIndex == text.length()-1) {
		    		if (kind == 1) {
	    				lines.addElement("#"+removeChar(lineBuffer,'#'));
		    			}
		    		else if (kind == 2) {
	    				lines.addElement("~"+removeChar(lineBuffer,'~'));
		    			}
		    		else if (kind == 3) {
	    				lines.addElement("|"+removeChar(lineBuffer,'|'));
		    			}
		    		else 
	    				lines.addElement(lineBuffer);
	    			break;
	    		}
    			}
    	return lines;
    }
    
    /**
     * Builds a copy of s with every occurrence of c left out.
     */
    public String removeChar(String s,char c) {
    	String ret = "";
    	for (int i = 0;i<s.length();i++)
    		if (s.charAt(i) != c) ret += s.charAt(i);
    	return ret;
    }
    
    public int textWidth(String text) {
    	if (text.charAt(0) == '#'||text.charAt(0) == '~'||
    	text.charAt(0) == '|')
    		text = text.substring(1,text.length());
    	return font.stringWidth(text);
    }
}
