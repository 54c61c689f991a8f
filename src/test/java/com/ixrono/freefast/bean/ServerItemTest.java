/*
 * Checks how ServerItem picks its image. A listed country name maps to its flag mipmap, which must
 * be a real resource named ic_jp that loads as a drawable; an item made without arguments falls
 * back to the ic_smart drawable.
 */
package com.ixrono.freefast.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;

import com.ixrono.freefast.AppTestBase;
import com.ixrono.freefast.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ServerItemTest extends AppTestBase {

    @Test
    public void listedCountryGivesItsFlagAndAnyOtherTheSmartIcon() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int flag = new ServerItem("Japan", "Tokyo", null, false).getImg();
        assertEquals(R.mipmap.ic_jp, flag);
        assertEquals("ic_jp", resources.getResourceEntryName(flag));
        assertNotNull(resources.getDrawable(flag, null));
        assertEquals(R.drawable.ic_smart, new ServerItem().getImg());
        // The lookup is case-sensitive: "japan" differs from "Japan" only in case, yet it gets the
        // same fallback as an item with no country.
        assertEquals(R.drawable.ic_smart, new ServerItem("japan", "Tokyo", null, false).getImg());
    }
}
