/*
 * Checks when the frame limit drops to idleFps and when it returns to 120. The cases are the
 * waiting time, window focus loss, an open screen, player movement and held keys, plus the debug
 * log lines that name each reason. Each test sets config fields directly and runs ticks so the
 * handlers react.
 */
package ralveren.fpsreducer;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.screen.ChatScreen;
import net.minecraft.util.SoundCategory;

import org.junit.jupiter.api.Test;

import ralveren.fpsreducer.config.Config;

class WakeupTest extends GameTest {
	@Test
	void idleAfterTheWaitingTimeAndBackOnInput() throws Exception {
		Config.CURRENT.waitingTime = 0;
		// Sleeps past one second, so a 1 s waiting time has run out, while 0 must still keep the
		// rate at 120.
		Thread.sleep(1100);
		tick();
		assertEquals(120, limit(), "0 turns the timer off");
		Config.CURRENT.waitingTime = 1;
		tick();
		// With no new input, the same idle span now exceeds waitingTime 1 and the limit drops.
		assertEquals(Config.CURRENT.idleFps, limit());
		// Cursor movement counts as input and restores 120 on the next tick.
		move(5, 5);
		tick();
		assertEquals(120, limit());
	}

	@Test
	void focusLossSuppressesTheVolumeAndReducesInBackground() {
		Config.CURRENT.reducingInBackground = false;
		Config.CURRENT.suppressSound = true;
		Config.CURRENT.suppressedVolume = 25;
		mc.field_71474_y.func_186712_a(SoundCategory.MASTER, 0.8f);
		glfwHideWindow(window);
		tick();
		// The suppressed volume is a percentage of the saved master volume: 0.8 * 25 / 100 = 0.2,
		// and regaining focus restores 0.8.
		assertEquals(0.2f, mc.field_71474_y.func_186711_a(SoundCategory.MASTER), 1e-6);
		// With reducingInBackground off, losing focus leaves the rate at 120.
		assertEquals(120, limit());
		glfwShowWindow(window);
		glfwFocusWindow(window);
		tick();
		assertEquals(0.8f, mc.field_71474_y.func_186711_a(SoundCategory.MASTER), 1e-6);

		Config.CURRENT.reducingInBackground = true;
		glfwHideWindow(window);
		tick();
		assertEquals(Config.CURRENT.idleFps, limit());
	}

	@Test
	void aScreenGetsGuiScreenFpsAndClosingItGivesTheNormalRate() {
		Config.CURRENT.guiScreenFps = 30;
		mc.func_147108_a(new ChatScreen(""));
		// The limit changes as soon as the screen opens, before any tick.
		assertEquals(30, limit());
		press(GLFW_KEY_ESCAPE);
		assertNull(mc.field_71462_r);
		assertEquals(120, limit());
	}

	@Test
	void movementWakesPerDetectMovingAndHeldMovementKeys() {
		ClientPlayerEntity player = mc.field_71439_g;
		press(GLFW_KEY_I);
		tick();
		player.func_70107_b(5, 70, 5);
		tick();
		assertEquals(Config.CURRENT.idleFps, limit(), "detectMoving 1 ignores moving on the ground");
		// Clearing the on-ground flag makes the next move count; the flag is set again for later
		// ticks.
		player.func_230245_c_(false);
		player.func_70107_b(6, 70, 5);
		tick();
		player.func_230245_c_(true);
		assertEquals(120, limit());

		key(GLFW_KEY_W, GLFW_PRESS);
		press(GLFW_KEY_I);
		tick();
		key(GLFW_KEY_W, GLFW_RELEASE);
		assertEquals(120, limit(), "a held movement key wakes it");
	}

	@Test
	void debugLogPrintsTheReasons() {
		// Logger reads debugLog from GLOBAL, not CURRENT.
		Config.GLOBAL.debugLog = true;
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// Logger prints to System.out, so it is swapped for a buffer; the finally block restores
		// it even if a step throws.
		System.setOut(new PrintStream(log));
		try {
			press(GLFW_KEY_I);
			mc.func_147108_a(new ChatScreen(""));
		} finally {
			System.setOut(out);
		}
		assertTrue(log.toString().contains("Reducing max FPS: 10 (reason: forceIdleKey pressed.)"), log.toString());
		// Opening any screen forces a recover, logged with its reason.
		assertTrue(log.toString().contains("Recovering max FPS: 120 (reason: [force recover] GUI open event)"), log.toString());
	}
}
