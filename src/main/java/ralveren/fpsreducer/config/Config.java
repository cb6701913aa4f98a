package ralveren.fpsreducer.config;

import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.util.Properties;

import net.minecraftforge.fml.loading.FMLPaths;

public class Config
{
	public static Config GLOBAL, CURRENT;
	private static Config player;
	// Whether the player config is chosen; kept in the global file.
	private static boolean usePlayerConfig;

	// The public primitive fields are the settings saved under their own names.
	public boolean enableFpsReducer = true;
	public int waitingTime = 60;
	public int idleFps = 10;
	public int guiScreenFps = 0;
	public boolean reducingInBackground = true;
	public boolean suppressSound = false;
	public int suppressedVolume = 100;
	public boolean ignoreHoldButton = false;
	public int detectMoving = 1;
	public int hudInfo = 0;
	public double hudScale = 1.0;
	public HudPos curHudPos;

	// Read only from GLOBAL.
	public boolean allowPlayerConfig = true;
	public int cpuUsageThread = 0;
	public int cpuUsageType = 0;
	public boolean debugLog = false;

	public static class HudPos
	{
		public final int id;
		public int alignment, offsetX, offsetY;

		HudPos(int id)
		{
			this.id = id;
		}

		/**
		 * Where the point sits along the width, or the height with vertical: 0 start, 1 middle,
		 * 2 end. Ids 1-8 run round the border from the top left, clockwise.
		 */
		public int place(boolean vertical)
		{
			return (vertical ? "00012221" : "01222100").charAt(id - 1) - '0';
		}
	}

	private final Path file;
	private final HudPos[] hudPos = new HudPos[8];

	private Config(String name)
	{
		file = FMLPaths.CONFIGDIR.get().resolve("fpsreducer-" + name + ".properties");
		for (int i = 0; i < 8; i++)
			hudPos[i] = new HudPos(i + 1);
		resetHudOffsetsAndAlignments();
		curHudPos = hudPos[0];
	}

	public static void load()
	{
		GLOBAL = new Config("global");
		player = new Config("player");
		GLOBAL.read();
		player.read();
		pickCurrent();
	}

	private static void pickCurrent()
	{
		CURRENT = usePlayerConfig && GLOBAL.allowPlayerConfig ? player : GLOBAL;
	}

	public static boolean isPlayerConfig()
	{
		return CURRENT == player;
	}

	public static void toggleConfig()
	{
		usePlayerConfig = !usePlayerConfig;
		pickCurrent();
		GLOBAL.writeToConfigData();
	}

	public void setHudReferencePos(int id)
	{
		curHudPos = hudPos[id - 1];
	}

	public void resetHudOffsetsAndAlignments()
	{
		for (HudPos h : hudPos)
		{
			// Left, centre or right by the edge the point sits on.
			h.alignment = h.place(false);
			h.offsetX = h.offsetY = 0;
		}
	}

	private Properties toProperties() throws IllegalAccessException
	{
		Properties p = new Properties();
		for (Field f : getClass().getFields())
			if (f.getType().isPrimitive())
				p.setProperty(f.getName(), String.valueOf(f.get(this)));
		for (HudPos h : hudPos)
			p.setProperty("hudPos." + h.id, h.alignment + "," + h.offsetX + "," + h.offsetY);
		p.setProperty("hudPos", String.valueOf(curHudPos.id));
		if (this == GLOBAL)
			p.setProperty("usePlayerConfig", String.valueOf(usePlayerConfig));
		return p;
	}

	private void read()
	{
		try (Reader r = Files.newBufferedReader(file))
		{
			// Starts from the current values, so keys missing in the file keep their defaults.
			Properties p = toProperties();
			p.load(r);
			for (Field f : getClass().getFields())
			{
				if (!f.getType().isPrimitive())
					continue;
				String v = p.getProperty(f.getName());
				if (f.getType() == int.class)
					f.setInt(this, Integer.parseInt(v));
				else if (f.getType() == double.class)
					f.setDouble(this, Double.parseDouble(v));
				else
					f.setBoolean(this, Boolean.parseBoolean(v));
			}
			for (HudPos h : hudPos)
			{
				String[] v = p.getProperty("hudPos." + h.id).split(",");
				h.alignment = Integer.parseInt(v[0]);
				h.offsetX = Integer.parseInt(v[1]);
				h.offsetY = Integer.parseInt(v[2]);
			}
			setHudReferencePos(Integer.parseInt(p.getProperty("hudPos")));
			if (this == GLOBAL)
				usePlayerConfig = Boolean.parseBoolean(p.getProperty("usePlayerConfig"));
		}
		catch (NoSuchFileException e)
		{
			// No file yet: the defaults stay.
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void writeToConfigData()
	{
		try
		{
			Files.createDirectories(file.getParent());
			try (Writer w = Files.newBufferedWriter(file))
			{
				toProperties().store(w, null);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
