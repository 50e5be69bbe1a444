// Stands for kotlin.jvm.internal.Ref.BooleanRef (a captured, changeable boolean) under its minified name.
package kotlin.jvm.internal;

public final class t_2 {
    public boolean element;
}
