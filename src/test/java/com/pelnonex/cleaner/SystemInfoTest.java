/*
 * Covers the system info hub and its eight detail screens, each built straight from an explicit
 * intent. Device, SIM, sensor and network figures are faked through Robolectric shadows before a
 * screen is opened; CPU and memory figures come from the host's /proc and /sys files, which the
 * tests read themselves for the expected values. Tests that show identifiers also check that no
 * captured log message contains them.
 */
package com.pelnonex.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.nio.charset.Charset;

public class SystemInfoTest extends AppTest {

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private <T extends Activity> T open(Class<T> screen) {
		// Builds the screen with an explicit intent, the way the hub starts it, and runs it
		// through setup to the resumed state.
		return Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get();
	}

	/** The phone's permanent identifiers are shown on screen but never written to the system log. */
	private static void assertNotLogged(String identifier) {
		// Checks every message captured in this test; a failure names the tag and message that
		// held the identifier.
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			assertFalse(item.tag + ": " + item.msg, item.msg.contains(identifier));
		}
	}

	private TelephonyManager telephony() {
		return (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
	}

	@Test
	public void eachEntryOpensItsDetailScreen() {
		App_System_Info info = open(App_System_Info.class);
		// Entries and screens line up by index; each opened screen is also built, so one that
		// fails on start fails this test.
		int[] entries = { R.id.txtdeviceinfo, R.id.txtPlatform_Info, R.id.txtJVM_Info, R.id.txtSensor_Details,
				R.id.txtNetwork_Details, R.id.txtSim_Details, R.id.txtCPU_Details, R.id.txtMemory_Details };
		Class<?>[] screens = { App_System_Device_Info.class, App_System_Platform_Info.class, App_System_JVM_Info.class,
				App_System_sensor_Info.class, App_System_Network_Info.class, App_System_SIM_Info.class,
				App_System_CPU_Info.class, App_System_Memory_Details.class };
		for (int i = 0; i < entries.length; i++) {
			info.findViewById(entries[i]).performClick();
			Intent next = nextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
			Robolectric.buildActivity(screens[i].asSubclass(Activity.class), next).setup();
		}
	}

	@Test
	public void deviceInfoShowsMakerModelVersionsAndDeviceId() {
		ShadowBuild.setManufacturer("acme");
		ShadowBuild.setModel("Rocket 5");
		// Set before the screen is opened, which is when it reads the id.
		shadowOf(telephony()).setDeviceId("356938035643809");
		App_System_Device_Info device = open(App_System_Device_Info.class);

		// The maker's first letter is expected in upper case: a lower-case maker gains a capital,
		// while the all-capitals maker below stays as given.
		assertEquals("Acme", text(device, R.id.txtManufacturer));
		assertEquals("Rocket 5", text(device, R.id.txtModel));
		// The expected version is the SDK level this test runs at under Robolectric.
		assertEquals("35", text(device, R.id.txtsdk_Version));
		assertEquals("356938035643809", text(device, R.id.txtDevice_ID));
		assertNotLogged("356938035643809");
		assertTrue(text(device, R.id.txtScreen_Resolution).endsWith(" px"));

		ShadowBuild.setManufacturer("HTC");
		ShadowBuild.setModel("HTC6525LVW");
		device = open(App_System_Device_Info.class);
		assertEquals("HTC", text(device, R.id.txtManufacturer));
		assertEquals("HTC6525LVW", text(device, R.id.txtModel));
	}

	@Test
	public void platformAndJvmInfoShowTheSystemProperties() {
		App_System_Platform_Info platform = open(App_System_Platform_Info.class);
		assertEquals(System.getProperty("os.name"), text(platform, R.id.txtSystem_OS));
		assertEquals(System.getProperty("os.arch"), text(platform, R.id.txtSystem_architecture));
		assertEquals(Charset.defaultCharset().displayName(), text(platform, R.id.txtSystem_Encoding));

		App_System_JVM_Info jvm = open(App_System_JVM_Info.class);
		assertEquals(System.getProperty("java.version"), text(jvm, R.id.txtJava_Version));
		assertEquals(System.getProperty("java.vm.version"), text(jvm, R.id.txtJVM_Version));
	}

	@Test
	public void sensorInfoMarksThePresentSensorsSupported() {
		shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		App_System_sensor_Info sensors = open(App_System_sensor_Info.class);
		assertEquals("Supported", text(sensors, R.id.txtAccelerometer));
		assertEquals("Not supported", text(sensors, R.id.txtGyroscope));
	}

	@Test
	public void networkInfoShowsTheActiveNetworkOrNotAvailable() {
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
				NetworkInfo.State.CONNECTED);
		// Gives the network the type name the screen is expected to show as connection type.
		ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
		shadowOf(connectivity).setActiveNetworkInfo(wifi);
		shadowOf(telephony()).setNetworkOperatorName("Example Mobile");
		shadowOf(telephony()).setIsNetworkRoaming(true);
		App_System_Network_Info network = open(App_System_Network_Info.class);
		assertEquals("WIFI", text(network, R.id.txtConnection_Type));
		assertEquals("Connected", text(network, R.id.txtConnection_State));
		assertEquals("Example Mobile", text(network, R.id.txtNetwork_Operator));
		assertEquals("Yes", text(network, R.id.txtRoaming));

		// With no active network both connection rows fall back to "Not available".
		shadowOf(connectivity).setActiveNetworkInfo(null);
		network = open(App_System_Network_Info.class);
		assertEquals("Not available", text(network, R.id.txtConnection_Type));
		assertEquals("Not available", text(network, R.id.txtConnection_State));
	}

	@Test
	public void simInfoShowsTheCardAndOperator() {
		shadowOf(telephony()).setSimState(TelephonyManager.SIM_STATE_READY);
		shadowOf(telephony()).setSimOperatorName("Example Mobile");
		// An empty country code is expected to show as "Not available".
		shadowOf(telephony()).setSimCountryIso("");
		shadowOf(telephony()).setSubscriberId("310150123456789");
		shadowOf(telephony()).setSimSerialNumber("8901260123456789012");
		shadowOf(telephony()).setDeviceId("356938035643809");
		App_System_SIM_Info sim = open(App_System_SIM_Info.class);
		assertEquals("Ready", text(sim, R.id.txtSIM_card_state));
		assertEquals("Example Mobile", text(sim, R.id.txtSIM_card_operator_name));
		assertEquals("Not available", text(sim, R.id.txtSIM_card_country_ISO));
		assertEquals("310150123456789", text(sim, R.id.txtIMSI));
		assertEquals("8901260123456789012", text(sim, R.id.txtSIM_Card_Serial_Number));
		assertEquals("GSM: IMEI=356938035643809", text(sim, R.id.txtIMEI_MEID_AESN));
		assertNotLogged("310150123456789");
		assertNotLogged("8901260123456789012");
		assertNotLogged("356938035643809");
	}

	@Test
	public void simPhoneTypeAndDeviceIdLabelsFollowThePhoneType() {
		// The arrays line up by index; for SIP the phone type row reads "SIP" while the id row is
		// expected under the label "Unknown".
		int[] types = { TelephonyManager.PHONE_TYPE_GSM, TelephonyManager.PHONE_TYPE_CDMA, TelephonyManager.PHONE_TYPE_NONE, TelephonyManager.PHONE_TYPE_SIP };
		String[] names = { "GSM", "CDMA", "No phone", "SIP" };
		String[] ids = { "GSM: IMEI=42", "CDMA: MEID/ESN=42", "None: 42", "Unknown: 42" };
		shadowOf(telephony()).setDeviceId("42");
		for (int i = 0; i < types.length; i++) {
			shadowOf(telephony()).setPhoneType(types[i]);
			App_System_SIM_Info sim = open(App_System_SIM_Info.class);
			assertEquals(names[i], text(sim, R.id.txtPhone_type));
			assertEquals(ids[i], text(sim, R.id.txtIMEI_MEID_AESN));
		}

		// The phone type is still SIP from the loop, so the id row reads "Unknown: Not available";
		// the device info screen falls back the same way.
		shadowOf(telephony()).setDeviceId(null);
		assertEquals("Unknown: Not available", text(open(App_System_SIM_Info.class), R.id.txtIMEI_MEID_AESN));
		assertEquals("Not available", text(open(App_System_Device_Info.class), R.id.txtDevice_ID));
	}

	@Test
	public void cpuInfoShowsCoresAndCpuinfoFields() throws Exception {
		// The expected core count is the number of cpuN entries on the host, cpu0 to cpu7 giving
		// 8; other names there do not match the pattern.
		String[] cpus = new File("/sys/devices/system/cpu/").list();
		int cores = 0;
		for (String name : cpus) {
			cores += name.matches("cpu[0-9]+") ? 1 : 0;
		}
		String bogoMips = "Not available";
		BufferedReader cpuinfo = new BufferedReader(new FileReader("/proc/cpuinfo"));
		for (String line; (line = cpuinfo.readLine()) != null;) {
			if (line.startsWith("BogoMIPS")) {
				// The last BogoMIPS line wins and the text after its colon is kept untrimmed,
				// leading space included; a host without the line expects "Not available".
				bogoMips = line.substring(line.indexOf(':') + 1);
			}
		}
		cpuinfo.close();

		App_System_CPU_Info cpu = open(App_System_CPU_Info.class);
		// The core count is expected after one leading space.
		assertEquals(" " + cores, text(cpu, R.id.txtCPU_Cores));
		assertEquals(bogoMips, text(cpu, R.id.txtBogoMIPS));
	}

	/** The kB of a /proc/meminfo line. */
	private static long meminfo(String key) throws Exception {
		// For a line such as "MemTotal:  16000000 kB" the split gives label, number and unit, so
		// field 1 is the number; -1 means no line starts with the key and a colon, and the reader
		// is closed on every path.
		BufferedReader meminfo = new BufferedReader(new FileReader("/proc/meminfo"));
		try {
			for (String line; (line = meminfo.readLine()) != null;) {
				if (line.startsWith(key + ":")) {
					return Long.parseLong(line.split("\\s+")[1]);
				}
			}
			return -1;
		} finally {
			meminfo.close();
		}
	}

	@Test
	public void memoryDetailsShowTheMeminfoRows() throws Exception {
		String[] keys = { "Mapped", "Shmem" };
		// Read before the screen opens, so the reference values come from just before the screen's
		// own reading.
		long[] before = { meminfo(keys[0]), meminfo(keys[1]) };

		App_System_Memory_Details memory = open(App_System_Memory_Details.class);
		// The total is compared exactly, as it stays fixed while the test runs.
		assertEquals(meminfo("MemTotal") + " kB", text(memory, R.id.txtTotal_Memory));
		assertTrue(text(memory, R.id.txtFree_Memory).endsWith(" kB"));
		// these two change while the screen reads them: a tenth either way
		int[] rows = { R.id.txtMapped, R.id.txtShmem };
		for (int i = 0; i < keys.length; i++) {
			long shown = Long.parseLong(text(memory, rows[i]).replace(" kB", ""));
			// For a file value of 5000 kB anything from 4500 to 5500 kB passes; integer division
			// rounds the allowance down.
			assertTrue(keys[i] + " " + shown + " kB, file " + before[i] + " kB", Math.abs(shown - before[i]) <= before[i] / 10);
		}
	}
}
