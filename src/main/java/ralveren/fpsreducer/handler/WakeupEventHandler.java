/*
 * Decides on each client tick whether to lower or restore the frame rate and master volume.
 * checkWakeupEvent runs a fixed order of checks: reducer disabled, window focus, no world, new
 * GLFW input, movement flags, held mouse buttons, then position or rotation change. Any sign of
 * activity resets the idle timer and recovers FPS; after that, checkWaitingTimer reduces FPS once
 * the configured wait has passed. fpsMode records which of three rates was last applied, so
 * reduceFPS and recoverFPS skip repeat work. GUI input events and the public force methods feed
 * the same state.
 */
package ralveren.fpsreducer.handler;

import ralveren.fpsreducer.config.Config;
import ralveren.fpsreducer.handler.glfw.InputEventHandler;
import ralveren.fpsreducer.util.Logger;

import net.minecraft.client.Minecraft;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.lwjgl.glfw.GLFW;

public class WakeupEventHandler
{
	/**
	 * The constructor runs when INSTANCE is built. At that point it reads the window handle used
	 * by the GLFW polls and registers InputEventHandler's callbacks.
	 */
	public static WakeupEventHandler INSTANCE = new WakeupEventHandler();

	private Minecraft mc;
	private long windowHandle;
	/**
	 * Only loggingRecoverFps reads this: a limit equal to 260 is logged as Unlimited.
	 */
	private int maxFPS;
	private long idleStartTime;
	private float savedVolume;
	private boolean soundSuppressed = false;

	/**
	 * fpsMode starts as NORMAL, so recoverFPS does nothing until a reduction happens or
	 * forceRecoverFPS sets GUI.
	 */
	public int fpsMode;
	public static final int MODE_IDLE   = 0;
	public static final int MODE_NORMAL = 1;
	public static final int MODE_GUI    = 2;

	/**
	 * This holds the last GLFW input timestamp already handled. Each tick compares
	 * InputEventHandler's latest value against it to spot new input.
	 */
	private long prevInputEventNanoSec;
	/**
	 * It starts as focused, so the first unfocused tick logs the change and suppresses sound once.
	 */
	private int prevWindowAttrib = GLFW.GLFW_TRUE;
	private long prevMovingEventMilliSec;
	/**
	 * These hold the last position and rotation seen. They are updated on every change, so each
	 * change is reported only once.
	 */
	private double prevX;
	private double prevY;
	private double prevZ;
	private float prevRotationYaw;
	private float prevRotationPitch;



	public WakeupEventHandler()
	{
		mc = Minecraft.func_71410_x();
		windowHandle = mc.func_228018_at_().func_198092_i();
		maxFPS = 260;
		Logger.debug("MaxFramerate=", maxFPS);
		fpsMode = MODE_NORMAL;
		InputEventHandler.INSTANCE.addCallbacks();
	}


	////////////////////////////////////////////////////////////////////////////////
	// [ForgeEvent Handler]
	//------------------------------------------------------------------------
	// マウスイベント等を検出する
	//  idle時にwindowをクリックした場合、Wakeup timingの一フレームだけ遅れが発生してしまうため
	//  windowStatusをアクティブとし、状態変化時のログもこのイベントで出力する。
	//------------------------------------------------------------------------
	@SubscribeEvent
	public void onMouseClicked(GuiScreenEvent.MouseClickedEvent.Pre event)
	{
		// Syncing the timestamp here keeps the next tick from counting this same input again as
		// new GLFW input.
		makeWindowStatusActive();
		prevInputEventNanoSec = InputEventHandler.INSTANCE.getLastEventNanoSec();
		resetWaitingTimer();
		recoverFPS("mouse clicked");
	}


	@SubscribeEvent
	public void onMouseScroll(GuiScreenEvent.MouseScrollEvent.Pre event)
	{
		makeWindowStatusActive();
		prevInputEventNanoSec = InputEventHandler.INSTANCE.getLastEventNanoSec();
		resetWaitingTimer();
		recoverFPS("mouse wheel");
	}


	@SubscribeEvent
	public void onKeyboardKeyPressed(GuiScreenEvent.KeyboardKeyPressedEvent.Pre event)
	{
		makeWindowStatusActive();
		prevInputEventNanoSec = InputEventHandler.INSTANCE.getLastEventNanoSec();
		resetWaitingTimer();
		recoverFPS("key pressed event");
	}


	/**
	 * Any GUI input is taken as proof of focus: the window is marked focused without asking GLFW,
	 * and the volume is restored. The tick check then sees no focus change and does not log it
	 * again.
	 */
	private void makeWindowStatusActive()
	{
		if(prevWindowAttrib == GLFW.GLFW_FALSE)
			Logger.debug("Window has been active. (onInputEvent)");

		prevWindowAttrib = GLFW.GLFW_TRUE;
		recoverSound();
	}


	@SubscribeEvent
	public void onClientTick(TickEvent.ClientTickEvent event)
	{
		// Acting on START only means each tick is checked once, not once per phase.
		if(event.phase == TickEvent.Phase.START)
		{
			checkWakeupEvent();
		}
	}


	////////////////////////////////////////////////////////////////////////////////
	// [ Wakeup event handler ]
	//------------------------------------------------------------------------
	private void checkWakeupEvent()
	{
		// While the reducer is disabled, the normal rate is restored whatever screen is open. The
		// timer is kept fresh, so turning the reducer back on does not reduce at once.
		if(!Config.CURRENT.enableFpsReducer)
		{
			resetWaitingTimer();
			recoverNormalFPS("FPS Reducer disabled");
			return;
		}


		if(Config.CURRENT.reducingInBackground || Config.CURRENT.suppressSound)
		{
			int curWindowAttrib = GLFW.glfwGetWindowAttrib(windowHandle, GLFW.GLFW_FOCUSED);
			if(curWindowAttrib == GLFW.GLFW_FALSE)
			{
				// Sound is suppressed only on the change from focused to unfocused, so the volume
				// is saved once.
				if(curWindowAttrib != prevWindowAttrib)
				{
					Logger.debug("Window has been inactive. (onClientTick)");
					prevWindowAttrib = curWindowAttrib;
					if(Config.CURRENT.suppressSound)
						suppressSound();
				}
				// Returning skips every later check, so nothing wakes the frame rate while the
				// window is unfocused.
				if(Config.CURRENT.reducingInBackground)
				{
					reduceFPS("Window has been inactive.");
					return;
				}
			}
			else // Window attributeが元に戻った時のみ
			{
				// On regaining focus, the latest input timestamp is adopted, so the input that
				// refocused the window does not count as new input.
				if(curWindowAttrib != prevWindowAttrib) 
				{
					Logger.debug("Window has been active. (onClientTick)");
					prevInputEventNanoSec = InputEventHandler.INSTANCE.getLastEventNanoSec();
					prevWindowAttrib = curWindowAttrib;
					recoverSound();
				}
			}
		}

		if(mc.field_71441_e == null)//world==nullの時はFPSを戻す。（Waiting timerはチェックしない）
		{
			resetWaitingTimer();
			recoverFPS("world is null");
			return;
		}


		long currentInputEventNanoSec = InputEventHandler.INSTANCE.getLastEventNanoSec();
		if(currentInputEventNanoSec > prevInputEventNanoSec)
		{
			prevInputEventNanoSec = currentInputEventNanoSec;
			if(!KeyInputEventHandler.forceIdleKeyPressed)
			{
				resetWaitingTimer();
				recoverFPS("GLFW input event");
				return;
			}

			// 「.forceIdleKey」が押された時の処理
			KeyInputEventHandler.forceIdleKeyPressed = false;
			// This pushes the handled mark half a second past the latest event. For example, with
			// the key at t=10.0 s, only input stamped after 10.5 s recovers FPS.
			prevInputEventNanoSec += 500_000_000L; //.5sec loss event
			Logger.debug("force idle key skipped...");
		}

		try
		{
			// Any of these six flags being true counts as movement input. A null link in the chain
			// throws NullPointerException, which is caught below, and the remaining checks still
			// run.
			if ((mc.field_71439_g.field_71158_b.field_187255_c || mc.field_71439_g.field_71158_b.field_187256_d
					|| mc.field_71439_g.field_71158_b.field_187258_f || mc.field_71439_g.field_71158_b.field_187257_e
					|| mc.field_71439_g.field_71158_b.field_78901_c || mc.field_71439_g.field_71158_b.field_228350_h_))
			{
				resetWaitingTimer();
				recoverFPS("movement input");
				return;
			}
		}
		catch (NullPointerException e)
		{
			if(Config.GLOBAL.debugLog)
				e.printStackTrace();
		}

		if (!Config.CURRENT.ignoreHoldButton)
		{
			// The loop polls buttons 0 through GLFW_MOUSE_BUTTON_8. The first held button resets
			// the timer and ends the loop, but the method carries on to the later checks instead
			// of returning.
			for (int btn = 0; btn <= GLFW.GLFW_MOUSE_BUTTON_8; btn++)
			{
				int state = GLFW.glfwGetMouseButton(windowHandle, btn);
				if (state == GLFW.GLFW_PRESS)
				{
					resetWaitingTimer();
					recoverFPS("keep mouse button pressed");
					break;
				}
			}
		}

		// Because of ||, rotation is only compared, and its stored copy updated, when position has
		// not changed.
		switch (Config.CURRENT.detectMoving)
		{
			case 0: //Do not detect.
				break;

			case 1: //Detect only while not on ground (riding/flying)
				if (mc.field_71439_g != null && !mc.field_71439_g.func_233570_aj_())
				{
					if (checkMovingSimply() || checkRotation())
					{
						resetWaitingTimer();
						recoverFPS("detected movement riding/flying");
						return;
					}
				}
				break;

			case 2: //Continue detecting.
				if (checkMovingSimply() || checkRotation())
				{
					resetWaitingTimer();
					recoverFPS("detected movement");
					return;
				}
				break;
		}

		//before the end, check timer
		checkWaitingTimer();
	}


	/**
	 * This is a static entry that runs the same check on INSTANCE outside the tick event.
	 */
	public static void checkWakeup()
	{
		INSTANCE.checkWakeupEvent();
	}


    /**
     * It samples position at most once per second and reports movement when the distance moved is
     * at least 0.9. Squared values are compared, so for example (0.6, 0, 0.7) gives 0.85 >= 0.81,
     * which is true.
     */
    private boolean checkMoving()
    {
        final int interval = 1000;
        long curMovingEventMilliSec = System.currentTimeMillis();
        if(curMovingEventMilliSec - prevMovingEventMilliSec >= interval && mc.field_71439_g != null)
        {
            double posX = mc.field_71439_g.func_226277_ct_();
            double posY = mc.field_71439_g.func_226278_cu_();
            double posZ = mc.field_71439_g.func_226281_cx_();
            double mx = (posX - this.prevX);
            double my = (posY - this.prevY);
            double mz = (posZ - this.prevZ);
            double movement = mx * mx + my * my + mz * mz;
            Logger.debug("movement:" + Math.sqrt(movement));
            prevX = posX;
            prevY = posY;
            prevZ = posZ;
            prevMovingEventMilliSec = curMovingEventMilliSec;

            double threshold = .90D; //Safety values
            return movement >= threshold * threshold;
        }
        
        return false;
    }

	private boolean checkMovingSimply()
	{
		if (mc.field_71439_g != null)
		{
			double posX = mc.field_71439_g.func_226277_ct_();
			double posY = mc.field_71439_g.func_226278_cu_();
			double posZ = mc.field_71439_g.func_226281_cx_();
			// Exact comparison, so even the smallest change counts as movement.
			if (this.prevX != posX || this.prevY != posY || this.prevZ != posZ)
			{
				prevX = posX;
				prevY = posY;
				prevZ = posZ;
				return true;
			}
		}
		return false;
	}

	private boolean checkRotation()
	{
		if (this.mc.field_71439_g != null
				&& (this.prevRotationYaw != this.mc.field_71439_g.field_70177_z
				|| this.prevRotationPitch != this.mc.field_71439_g.field_70125_A))
		{
			prevRotationYaw = mc.field_71439_g.field_70177_z;
			prevRotationPitch = mc.field_71439_g.field_70125_A;
			return true;
		}
		return false;
	}

	private void resetWaitingTimer()
	{
		idleStartTime = System.currentTimeMillis();
	}


	private void checkWaitingTimer()
	{
		if(fpsMode == MODE_IDLE) return;
		// A waitingTime of 0 turns the timeout off. With 30, reduction fires on the first tick
		// more than 30000 ms after the last reset.
		if(Config.CURRENT.waitingTime == 0)
			return;

		if (System.currentTimeMillis() - idleStartTime > Config.CURRENT.waitingTime * 1000)
		{
			reduceFPS("Waiting time has been expired.");
		}
	}

	private void reduceFPS(String reason)
	{
		if(fpsMode == MODE_IDLE)
			return;

		//guiOpened && guiScreenFps !=0 の時のみGUIScreen modeになる。なる必要がある。
		if(GuiOpenEventHandler.guiOpened && Config.CURRENT.guiScreenFps != 0 && Config.CURRENT.guiScreenFps <= Config.CURRENT.idleFps)
		{
			mc.func_228018_at_().func_216526_a(Config.CURRENT.guiScreenFps);
			fpsMode = MODE_GUI;
		}
		else
		{
			mc.func_228018_at_().func_216526_a(Config.CURRENT.idleFps);
			fpsMode = MODE_IDLE;
		}

		loggingReduceFps(reason);
	}


	private void recoverFPS(String reason)
	{
		if(fpsMode == MODE_NORMAL)
			return;

		//guiOpened && guiScreenFps !=0の時のみGUIScreen modeになる。なる必要がある。
		if(GuiOpenEventHandler.guiOpened && Config.CURRENT.guiScreenFps != 0)
		{
			mc.func_228018_at_().func_216526_a(Config.CURRENT.guiScreenFps);
			fpsMode = MODE_GUI;
		}
		else
		{
			mc.func_228018_at_().func_216526_a(mc.field_71474_y.field_74350_i);
			fpsMode = MODE_NORMAL;
		}

		loggingRecoverFps(reason);
	}

	/**
	 * Open screens are ignored here; the method always returns to mc.field_71474_y.field_74350_i.
	 */
	private void recoverNormalFPS(String reason)
	{
		if(fpsMode == MODE_NORMAL)
			return;

		mc.func_228018_at_().func_216526_a(mc.field_71474_y.field_74350_i);
		fpsMode = MODE_NORMAL;
		loggingRecoverFps(reason);
	}


	/**
	 * Both logging methods share this, so a reason repeated back to back is logged once, while
	 * alternating reasons are logged each time.
	 */
	private String prevReason = "";
	private void loggingReduceFps(String reason)
	{
		if(Config.GLOBAL.debugLog &&  !prevReason.equals(reason))
		{
			prevReason = reason;
			Logger.debug("Reducing max FPS: ", mc.func_228018_at_().func_198082_x()," (reason: ", reason, ")");
		}
	}

	private void loggingRecoverFps(String reason)
	{
		if(Config.GLOBAL.debugLog && !prevReason.equals(reason))
		{
			prevReason = reason;
			int framerateLimit = mc.func_228018_at_().func_198082_x();
			if(framerateLimit == maxFPS)
				Logger.debug("Recovering max FPS: Unlimited (reason: ", reason, ")");
			else
				Logger.debug("Recovering max FPS: ", framerateLimit, " (reason: ", reason, ")");
			
		}
	}
		

	/**
	 * This is still a no-op when the mode is already IDLE.
	 */
	public void forceReduceFPS(String reason)
	{
		reduceFPS(reason);
	}


	public void forceRecoverFPS(String reason)
	{
		// Setting GUI first gets past recoverFPS's early return for NORMAL, so the rate is
		// re-chosen from the current guiOpened every time.
		fpsMode = MODE_GUI;
		recoverFPS("[force recover] " + reason);
	}

	private void suppressSound()
	{
		if(!soundSuppressed)
		{
			savedVolume = mc.field_71474_y.func_186711_a(SoundCategory.MASTER);
			// suppressedVolume is a percentage of the current volume. For example, a volume of 0.8
			// at 25 becomes 0.2.
			float newVolume = savedVolume * Config.CURRENT.suppressedVolume / 100.0f;
			mc.field_71474_y.func_186712_a(SoundCategory.MASTER, newVolume);
			soundSuppressed = true;
			Logger.debug("Suppressing master volume: ", (int)(newVolume*100));
		}
	}


	private void recoverSound()
	{
		if(soundSuppressed)
		{
			// Restores the volume saved in suppressSound, discarding any change made while suppressed.
			mc.field_71474_y.func_186712_a(SoundCategory.MASTER, savedVolume);
			soundSuppressed = false;
			Logger.debug("Recovering master volume: ", (int)(savedVolume*100));
		}
	}

	private int getWaitingTimeSecond()
	{
		// Gives whole seconds since the last reset, so 2500 ms gives 2. The long difference is
		// narrowed to int before dividing.
		return (int)(System.currentTimeMillis() - idleStartTime) / 1000;
	}
}
