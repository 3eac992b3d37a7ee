/*
 * Checks RunSettings.run against the settings_6skgz51i6q11c7m5u7e2aq4uz script class. One test
 * checks the root project name the script sets and the origin identifier reported for the
 * instance. Another checks that running still works after the script's static call-site cache is
 * cleared. A third checks that a subclass resolves its own static metaclass.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;
import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.gradle.internal.scripts.ScriptOriginUtil;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RunSettingsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Each call takes a new empty folder from the rule, so runs never share a project directory.
     */
    private String runOnNewFolder(settings_6skgz51i6q11c7m5u7e2aq4uz script) throws Exception {
        return RunSettings.run(script, folder.newFolder()).getRootProject().getName();
    }

    @Test
    public void namesRootProjectAndTellsOrigin() throws Exception {
        settings_6skgz51i6q11c7m5u7e2aq4uz script = new settings_6skgz51i6q11c7m5u7e2aq4uz();
        assertEquals("DiplomaTesting", runOnNewFolder(script));
        assertEquals("_BuildScript__1403b98dd91398c35caf708afee27e59", ScriptOriginUtil.getOriginClassIdentifier(script));
    }

    @Test
    public void rebuildsClearedCallSiteCache() throws Exception {
        Field cache = settings_6skgz51i6q11c7m5u7e2aq4uz.class.getDeclaredField("$callSiteArray");
        cache.setAccessible(true);
        // The field is static, so the target is null. An empty SoftReference acts as if the cached
        // array had been collected, so the next run must rebuild it. This stays in effect for
        // later tests in the same JVM.
        cache.set(null, new SoftReference<>(null));
        assertEquals("DiplomaTesting", runOnNewFolder(new settings_6skgz51i6q11c7m5u7e2aq4uz()));
    }

    @Test
    public void subclassGetsOwnMetaClass() {
        settings_6skgz51i6q11c7m5u7e2aq4uz script = new settings_6skgz51i6q11c7m5u7e2aq4uz();
        // The empty anonymous subclass makes getClass differ from the declaring class, so the
        // metaclass must follow the subclass, not the cached one.
        settings_6skgz51i6q11c7m5u7e2aq4uz sub = new settings_6skgz51i6q11c7m5u7e2aq4uz() { };
        assertSame(ClassInfo.getClassInfo(script.getClass()).getMetaClass(), script.$getStaticMetaClass());
        assertSame(sub.getClass(), sub.$getStaticMetaClass().getTheClass());
    }
}
