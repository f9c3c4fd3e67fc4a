package book;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Runs book.Main in MicroEmulator's headless device and works its keys as a person would. */
class Phone {
	static void start(String[] deviceArgs) throws Exception {
		System.setProperty("java.awt.headless", "true");
		String[] args = new String[deviceArgs.length + 3];
		System.arraycopy(deviceArgs, 0, args, 0, deviceArgs.length);
		args[deviceArgs.length] = "--appclassloader";
		args[deviceArgs.length + 1] = "system";
		args[deviceArgs.length + 2] = "book.Main";
		Main.instance = null;
		Headless.main(args);
		for (int i = 0; i < 100 && (Main.instance == null || current() == null); i++) {
			Thread.sleep(50);
		}
		settle();
	}

	/** The display of the MIDlet started last. */
	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess(Main.instance).getDisplayAccess();
	}

	static Displayable current() {
		return display().getCurrent();
	}

	/** Presses a key and waits until the MIDlet has handled it. */
	static void press(int key) throws InterruptedException {
		display().keyPressed(key);
		display().keyReleased(key);
		settle();
	}

	static void tap(int x, int y) throws InterruptedException {
		display().pointerPressed(x, y);
		display().pointerReleased(x, y);
		settle();
	}

	/**
	 * Waits until every event queued before this call has been handled, and then the events that
	 * they queued, such as the switch that Display.setCurrent queues.
	 */
	static void settle() throws InterruptedException {
		final CountDownLatch done = new CountDownLatch(2);
		display().getDisplay().callSerially(new Runnable() {
			public void run() {
				done.countDown();
				if (done.getCount() > 0) {
					display().getDisplay().callSerially(this);
				}
			}
		});
		assertTrue(done.await(10, TimeUnit.SECONDS));
	}

	/** Paints the current screen into an image and returns its RGB pixels, row by row. */
	static int[] screen(int width, int height) {
		Image image = Image.createImage(width, height);
		display().paint(image.getGraphics());
		int[] rgb = new int[width * height];
		image.getRGB(rgb, 0, width, 0, 0, width, height);
		for (int i = 0; i < rgb.length; i++) {
			rgb[i] &= 0xffffff;
		}
		return rgb;
	}
}
