/*
 * Runs the settings_6skgz51i6q11c7m5u7e2aq4uz script against a Settings object that is set up the
 * way Gradle sets one up, then reports the root project name it ends with. main calls run once for
 * each directory argument, or once for the current directory if none are given. Each directory
 * gets a new script instance. run builds a throwaway project for the directory only to borrow its
 * Gradle instance and services. It creates the settings from those, then hands them to the script
 * before running it.
 */
import java.io.File;

import org.gradle.api.internal.GradleInternal;
import org.gradle.api.internal.SettingsInternal;
import org.gradle.api.internal.initialization.ScriptHandlerFactory;
import org.gradle.api.internal.properties.GradleProperties;
import org.gradle.groovy.scripts.TextResourceScriptSource;
import org.gradle.initialization.SettingsFactory;
import org.gradle.internal.instantiation.InstantiatorFactory;
import org.gradle.internal.resource.StringTextResource;
import org.gradle.internal.scripts.ScriptOriginUtil;
import org.gradle.internal.service.ServiceRegistry;
import org.gradle.testfixtures.ProjectBuilder;

/** Does Gradle's part for the settings script: builds the real Settings for a directory and runs the script on it. */
public class RunSettings {
    static SettingsInternal run(settings_6skgz51i6q11c7m5u7e2aq4uz script, File dir) {
        GradleInternal gradle = (GradleInternal) ProjectBuilder.builder().withProjectDir(dir).build().getGradle();
        ServiceRegistry services = gradle.getServices();
        // The settings get an empty in-memory script source named settings, so the code that runs
        // is the script object passed in, not a settings text.
        SettingsInternal settings = new SettingsFactory(services.get(InstantiatorFactory.class).decorateLenient(), services,
                services.get(ScriptHandlerFactory.class)).createSettings(gradle, dir,
                new TextResourceScriptSource(new StringTextResource("settings", "")), services.get(GradleProperties.class),
                gradle.getStartParameter(), gradle.getClassLoaderScope()).getSettings();
        // The script source and init must be set before run, since run works on the settings and
        // services passed in here.
        script.setScriptSource(settings.getSettingsScript());
        script.init(settings, settings.getServices());
        script.run();
        return settings;
    }

    public static void main(String[] args) {
        for (String dir : args.length == 0 ? new String[] {"."} : args) {
            settings_6skgz51i6q11c7m5u7e2aq4uz script = new settings_6skgz51i6q11c7m5u7e2aq4uz();
            SettingsInternal settings = run(script, new File(dir).getAbsoluteFile());
            // dir is printed as given, so with no arguments the line starts with ".: " and not
            // with the absolute path.
            System.out.println(dir + ": " + settings.getRootProject().getName() + " " + ScriptOriginUtil.getOriginClassIdentifier(script));
        }
    }
}
