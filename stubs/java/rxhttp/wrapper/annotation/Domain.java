// Stand-in for RxHttp's annotation (library not served): a field whose value RxHttp offers as a named domain (setDomainTo<name>IfAbsent).
package rxhttp.wrapper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Domain {
    /** Name used in the generated method; empty means the field's own name. */
    String name() default "";
}
