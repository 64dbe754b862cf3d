/*
 * Checks the order in which AppManager.GetUID chooses its source, and restores the two static
 * fields after each test.
 */
package com.vallenix.Manager;

import static org.junit.Assert.assertEquals;

import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest
{
	String phone = AppManager.PHONE_NUM, device = AppManager.DEVICE_ID;

	@After
	public void reset()
	{
		AppManager.PHONE_NUM = phone;
		AppManager.DEVICE_ID = device;
	}

	@Test
	public void uidPrefersPhoneNumberThenDeviceIdThenUuid()
	{
		AppManager.PHONE_NUM = "010123";
		AppManager.DEVICE_ID = "354321";
		// A 6-character phone number is used as is. At 5 characters it is passed over for the
		// device id with a D prefix. With no phone and a 5-character id, a UUID string comes back,
		// which fromString must parse or it throws.
		assertEquals("010123", AppManager.GetUID());
		AppManager.PHONE_NUM = "01012";
		assertEquals("D354321", AppManager.GetUID());
		AppManager.PHONE_NUM = null;
		AppManager.DEVICE_ID = "35432";
		UUID.fromString(AppManager.GetUID());
	}
}
