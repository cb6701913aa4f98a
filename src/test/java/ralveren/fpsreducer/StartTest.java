package ralveren.fpsreducer;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import org.junit.jupiter.api.Test;

import ralveren.fpsreducer.config.Config;
import ralveren.fpsreducer.gui.GuiConfigScreen;

class StartTest extends GameTest {
	@Test
	void openGuiKeyOpensTheConfigScreen() {
		press(GLFW_KEY_O);
		assertTrue(mc.field_71462_r instanceof GuiConfigScreen);
	}

	@Test
	void forceIdleKeyReducesAtOnceAndItsOwnEventDoesNotWakeIt() {
		press(GLFW_KEY_I);
		assertEquals(Config.CURRENT.idleFps, limit());
		tick();
		assertEquals(Config.CURRENT.idleFps, limit());
	}
}
