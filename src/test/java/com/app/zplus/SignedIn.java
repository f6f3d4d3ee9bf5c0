package com.app.zplus;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import androidx.lifecycle.ViewModelProvider;

import com.app.zplus.data.db.ZplusDao;
import com.app.zplus.data.sharedPreference.PreferencesHelper;
import com.app.zplus.panel.PanelServer;
import com.bumptech.glide.Glide;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.TimeZone;
import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

/**
 * For Robolectric tests: the panel stand-in is up and the preferences hold what a successful
 * sign-in leaves. Afterwards the statics that outlive a test's Application are cleared.
 */
public class SignedIn extends ExternalResource {

    private final boolean stored;
    private final TimeZone zone = TimeZone.getDefault();

    public SignedIn() {
        this(true);
    }

    /** With stored false, the panel is up but nobody has signed in. */
    public SignedIn(boolean stored) {
        this.stored = stored;
    }

    @Override
    protected void before() throws Exception {
        PanelServer.start();
        if (!stored) return;
        PreferencesHelper helper = MyApp.getPreferencesHelper();
        helper.setUserName("demo");
        helper.setPassword("demo");
        helper.setBaseUrl("http://media.host.example/");
        helper.setPrefKeyExpireDate("1735689600");
    }

    @Override
    protected void after() {
        // the factory keeps the first Application; MyApp keeps the preferences of this one
        set(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        set(MyApp.class, "preferencesHelper", null);
        Glide.tearDown();
        // ButterKnife ignores clicks until a main-looper post, which the test's end drops
        set(DebouncingOnClickListener.class, "enabled", true);
        TimeZone.setDefault(zone); // a test may have set another
    }

    /**
     * Runs the main looper until the condition holds: the panel answers over real sockets and
     * the app's database work runs on its own threads. Fails after ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        ShadowLooper.idleMainLooper();
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** Runs a query on another thread, as Room refuses the main one, and gives its answer. */
    public static <T> T dao(Function<ZplusDao, T> query) {
        return CompletableFuture.supplyAsync(() -> query.apply(MyApp.getDb().getDao())).join();
    }

    /** Phone layouts with a touchscreen, TV layouts (MyApp.getDeviceType 1) without. */
    public static void touchscreen(boolean touchscreen) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN, touchscreen);
    }

    private static void set(Class<?> owner, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
