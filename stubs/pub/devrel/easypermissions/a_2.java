// Stand-in for easypermissions' @AfterPermissionGranted under its obfuscated name a_2 (library not
// served); EasyPermissions runs methods carrying either annotation.
package pub.devrel.easypermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface a_2 {
    int value();
}
