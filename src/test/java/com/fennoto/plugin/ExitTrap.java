/*
 * Lets a test check that code calls System.exit without the exit ending the JVM. assertExits
 * installs a SecurityManager whose checkExit throws Exited carrying the status, so the exit
 * unwinds back to assertExits as an exception. checkPermission is left empty so every other action
 * stays allowed, and the previous manager is put back in finally.
 */
package com.fennoto.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.security.Permission;

/**
 * Runs code that ends the process with System.exit, catching the exit so that the test JVM goes on.
 */
final class ExitTrap {
	private static final class Exited extends SecurityException {
		final int status;

		Exited(int status) {
			this.status = status;
		}
	}

	static void assertExits(int expectedStatus, Runnable action) {
		SecurityManager previous = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new Exited(status);
			}

			@Override
			public void checkPermission(Permission perm) {
			}
		});
		try {
			action.run();
			// fail throws an AssertionError, which is not an Exited, so it escapes the catch and
			// fails the test.
			fail("System.exit was not called");
		} catch (Exited e) {
			assertEquals(expectedStatus, e.status);
		} finally {
			System.setSecurityManager(previous);
		}
	}
}
