/*
 * A Gradle settings script whose run sets the root project's name to "DiplomaTesting" through
 * Groovy dynamic dispatch and returns that name. The call sites are built lazily from a name
 * table, handed to Gradle's instrumentation, and cached behind a soft reference so they can be
 * rebuilt after garbage collection. The constructor fills that cache early.
 */
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.initialization.SettingsScript;
import org.gradle.internal.UncheckedException;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.classpath.declarations.GroovyDynamicDispatchInterceptors;
import org.gradle.internal.scripts.ScriptOrigin;

public class settings_6skgz51i6q11c7m5u7e2aq4uz extends SettingsScript implements ScriptOrigin {
    private static final String __originalClassName = "_BuildScript_";
    private static final String contentHash = "1403b98dd91398c35caf708afee27e59";
    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;
    private static SoftReference $callSiteArray;

    public String getOriginalClassName() {
        return __originalClassName;
    }

    public String getContentHash() {
        return contentHash;
    }

    public settings_6skgz51i6q11c7m5u7e2aq4uz() {
        super();
        $getCallSiteArray();
    }

    public Object run() {
        CallSite[] sites = $getCallSiteArray();
        String rootProjectName = "DiplomaTesting";
        // rootProject.name = rootProjectName
        try {
            // sites[0] reads this script's "rootProject" property, then the interceptor sets that
            // object's "name" property to the value, passing this class's name as the caller.
            GroovyDynamicDispatchInterceptors.intercept_setProperty(rootProjectName, null, sites[0].callGroovyObjectGetProperty(this),
                    "name", "settings_6skgz51i6q11c7m5u7e2aq4uz");
        } catch (Throwable e) {
            // Any failure during dispatch, checked or not, is rethrown unchecked so run need not
            // declare it.
            throw UncheckedException.throwAsUncheckedException(e);
        }
        return rootProjectName;
    }

    protected MetaClass $getStaticMetaClass() {
        // Subclasses get a metaclass from the adapter, because the cached class info describes
        // only this exact class.
        if (getClass() != settings_6skgz51i6q11c7m5u7e2aq4uz.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        ClassInfo info = $staticClassInfo;
        if (info == null) {
            $staticClassInfo = info = ClassInfo.getClassInfo(getClass());
        }
        return info.getMetaClass();
    }

    private static void $createCallSiteArray_1(String[] names) {
        // Index 0 must match sites[0] in run, so a new call site needs both a larger array and a
        // new slot here.
        names[0] = "rootProject";
    }

    private static CallSiteArray $createCallSiteArray() {
        String[] names = new String[1];
        $createCallSiteArray_1(names);
        return new CallSiteArray(settings_6skgz51i6q11c7m5u7e2aq4uz.class, names);
    }

    private static CallSite[] $getCallSiteArray() {
        CallSiteArray array;
        // The soft reference may be cleared under memory pressure, so a null from get() also
        // rebuilds the array. When the cache is still live, the assignment inside the condition
        // leaves array set.
        if ($callSiteArray == null || (array = (CallSiteArray) $callSiteArray.get()) == null) {
            array = $instrumentedCallSiteArray();
            $callSiteArray = new SoftReference<>(array);
        }
        return array.array;
    }

    private static CallSiteArray $instrumentedCallSiteArray() {
        CallSiteArray array = $createCallSiteArray();
        // Instrumentation runs on every rebuild, so a regenerated cache is instrumented too.
        Instrumented.groovyCallSites(array);
        return array;
    }
}
