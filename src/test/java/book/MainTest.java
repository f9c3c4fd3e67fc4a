package book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

import c.SplashCanvas;

public class MainTest {
	static final int SPLASH = 0xffffc9, PICTURE = 0xffffff, LIT = 0x00f000, DIM = 0xd0d0d0;

	static ChapterCanvas openPicker() throws Exception {
		Phone.start(new String[0]);
		Phone.press(-4);
		return (ChapterCanvas) Phone.current();
	}

	@Test
	public void startShowsTheSplashUntilAKey() throws Exception {
		Phone.start(new String[0]);
		assertTrue(Phone.current() instanceof SplashCanvas);
		// The 150x100 picture is centred on the 176x220 screen: columns 13 to 162.
		assertPictureStartsAt(176, 220, 13);
		Phone.press(-4);
		ChapterCanvas picker = (ChapterCanvas) Phone.current();
		assertEquals(0, picker.chapterIndex);
		// Between 176 and 240 wide the small picture still shows: columns 25 to 174 of 200.
		Phone.start(new String[] {"--resizableDevice", "200", "320"});
		assertPictureStartsAt(200, 320, 25);
	}

	/** On the splash's middle row, the picture begins at column left. */
	static void assertPictureStartsAt(int width, int height, int left) {
		int[] rgb = Phone.screen(width, height);
		int row = height / 2 * width;
		assertEquals(SPLASH, rgb[row + left - 1]);
		assertEquals(PICTURE, rgb[row + left]);
	}

	@Test
	public void aWideScreenTakesTheLargeSplashAndATapEndsIt() throws Exception {
		Phone.start(new String[] {"--resizableDevice", "240", "320"});
		assertTrue(Phone.current() instanceof SplashCanvas);
		// The 200x150 picture starts at column 20 of 240.
		assertPictureStartsAt(240, 320, 20);
		Phone.tap(10, 10);
		assertTrue(Phone.current() instanceof ChapterCanvas);
	}

	@Test
	public void browseSlidesTheRowLightsItsArrowsAndStopsAtBothEnds() throws Exception {
		ChapterCanvas picker = openPicker();
		assertArrows(picker, DIM, LIT);
		for (int i = 0; i < picker.visibleCount; i++) {
			Phone.press(-4);
		}
		// One step past the last visible cell slides the row.
		assertEquals(picker.visibleCount, picker.chapterIndex);
		assertEquals(picker.visibleCount - 1, picker.cursor);
		assertEquals(1, picker.firstVisible);
		assertArrows(picker, LIT, LIT);
		for (int i = 0; i < 40; i++) {
			Phone.press('h');
			assertEquals(picker.chapterIndex, picker.firstVisible + picker.cursor);
		}
		assertEquals(29, picker.chapterIndex);
		assertArrows(picker, LIT, DIM);
		Phone.press('F');
		assertEquals(28, picker.chapterIndex);
		Phone.press('f');
		assertEquals(27, picker.chapterIndex);
		assertEquals(new Chapters().titles[27].trim() + " ", joined(picker));
		for (int i = 0; i < 40; i++) {
			Phone.press(-3);
			assertEquals(picker.chapterIndex, picker.firstVisible + picker.cursor);
		}
		assertEquals(0, picker.chapterIndex);
		assertEquals(0, picker.firstVisible);
		assertArrows(picker, DIM, LIT);
	}

	static void assertArrows(ChapterCanvas picker, int left, int right) {
		int[] rgb = Phone.screen(picker.width, picker.height);
		int row = (picker.height - 2 * picker.smallFontHeight - 12) * picker.width;
		assertEquals(left, rgb[row + 1]);
		assertEquals(right, rgb[row + picker.width - picker.arrowWidth - 1]);
	}

	/** The title lines that the picker wrapped for its last paint. */
	static String joined(ChapterCanvas picker) {
		Phone.screen(picker.width, picker.height);
		String title = "";
		for (int i = 0; i < picker.lines.size(); i++) {
			title += picker.lines.elementAt(i);
		}
		return title;
	}

	@Test
	public void readOpensTheChosenChapterAndScrollsWithinBounds() throws Exception {
		ChapterCanvas picker = openPicker();
		Phone.press(-4);
		Phone.press(-4);
		Phone.press(-5);
		ReadingCanvas reader = (ReadingCanvas) Phone.current();
		assertEquals("#" + new Chapters().titles[2].trim() + " ", reader.lines.elementAt(0));
		// The placeholder fits on the screen, so neither key moves it.
		Phone.press(-2);
		Phone.press(-1);
		assertEquals(10, reader.y);
		Phone.press(-7);
		assertSame(picker, Phone.current());

		// data/b30, a test resource, is longer than the screen.
		picker.chapterIndex = 30;
		Phone.press(-5);
		reader = (ReadingCanvas) Phone.current();
		int steps = 0;
		for (int y = 10; steps < 100; steps++) {
			Phone.press(-2);
			if (reader.y == y) break;
			y -= reader.fontHeight;
			assertEquals(y, reader.y);
		}
		// Down stops as soon as the last line is above the empty bottom strip.
		int bottom = reader.y + reader.lines.size() * reader.fontHeight;
		assertTrue(bottom <= reader.height - reader.fontHeight);
		assertTrue(bottom > reader.height - 2 * reader.fontHeight);
		for (int i = 0; i <= steps; i++) {
			Phone.press(-1);
		}
		assertEquals(10, reader.y);
	}

	@Test
	public void exitAsksAndYaEndsTheMidlet() throws Exception {
		ChapterCanvas picker = openPicker();
		Phone.press(-7);
		assertTrue(picker.exiting);
		// The prompt replaces the picker's grey title bar.
		assertEquals(0xf0f0f0, Phone.screen(picker.width, picker.height)[2 * picker.width + 2]);
		Phone.press(-6);
		assertFalse(picker.exiting);
		assertSame(picker, Phone.current());
		Phone.press(-7);
		// "Ya" ends the MIDlet, and its event queue with it, so this waits without press.
		Phone.display().keyPressed(-7);
		for (int i = 0; i < 100 && Main.instance != null; i++) {
			Thread.sleep(50);
		}
		assertNull(Main.instance);
		assertFalse(MIDletBridge.getCurrentMIDlet() instanceof Main);
	}
}
