package com.norleren.musicbank.http;

import com.norleren.musicbank.TestApp;
import com.norleren.musicbank.model.PersonInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;

/**
 * Against a freshly seeded server, a login with a wrong password must reach the error callback as
 * an APIException with code 4018. The right password must reach the success callback with the
 * seeded person, id 1. Callbacks come back through the main looper, so TestApp.await idles it
 * until a holder is set.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest
{
    @Test
    public void wrongPasswordIsRefusedThenTheRightOneLogsIn()
    {
        TestApp.server();
        AtomicReference<Throwable> error = new AtomicReference<>();
        AtomicReference<PersonInfo> person = new AtomicReference<>();

        ApiClient.getInstance().loginWithPassword(person::set, error::set, "13800138000", "wrong1");
        TestApp.await(() -> error.get() != null);
        assertEquals(4018, ((APIException) error.get()).getCode());

        // The error holder still holds the first failure, so this wait checks only the person
        // holder.
        ApiClient.getInstance().loginWithPassword(person::set, error::set, "13800138000", "abc123");
        TestApp.await(() -> person.get() != null);
        assertEquals("13800138000", person.get().getPhone());
        assertEquals(1, person.get().getId());
    }
}
