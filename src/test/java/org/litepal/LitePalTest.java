package org.litepal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bradavan.lazycat.bean.AutoSubBean;
import com.bradavan.lazycat.bean.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LitePalTest {

    @Before
    public void setUp() {
        LitePal.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void savesFindsUpdatesAndDeletesRows() {
        // AutoSubBean has no no-argument constructor, so reading it back goes through its 4-argument one
        assertTrue(new AutoSubBean(7, "O'Brien \"Tales\"", true, "b").save());
        assertTrue(new AutoSubBean(7, "Renamed", false, "b").saveOrUpdate("albumId = ?", "7"));
        new AutoSubBean(8, "Other", true, "c").save();

        List<AutoSubBean> rows = LitePal.order("id desc").find(AutoSubBean.class);
        assertEquals(2, rows.size());
        assertEquals(8, rows.get(0).getAlbumId());
        AutoSubBean seven = LitePal.where("albumId = ?", "7").findFirst(AutoSubBean.class);
        assertEquals("Renamed", seven.getBook_name());
        assertEquals(false, seven.is_subscribe());

        assertEquals(1, LitePal.deleteAll(AutoSubBean.class, "book_name = ?", "Other"));
        assertNull(LitePal.where("albumId = ?", "8").findFirst(AutoSubBean.class));
    }

    @Test
    public void instanceUpdateAllWritesOnlyTheFieldsSet() {
        UserInfo user = new UserInfo();
        user.setAccess_token("token");
        user.save();

        UserInfo change = new UserInfo();
        change.setUser_nick("nick");
        assertEquals(1, change.updateAll());

        UserInfo stored = LitePal.findFirst(UserInfo.class);
        assertEquals("token", stored.getAccess_token());
        assertEquals("nick", stored.getUser_nick());
    }

    @Test
    public void asyncResultsArriveOnTheMainLooper() {
        new AutoSubBean(3, "Async", true, "x").save();
        AutoSubBean[] found = new AutoSubBean[1];
        LitePal.where("albumId = ?", "3").findFirstAsync(AutoSubBean.class).listen(bean -> found[0] = bean);
        assertNull(found[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Async", found[0].getBook_name());
    }
}
