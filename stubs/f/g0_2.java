// Stand-in for an obfuscated nullness annotation (not served; obfuscated name kept) on parameters.
package f;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER})
public @interface g0_2 {
}
