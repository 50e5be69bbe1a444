// Stands for an R8-merged helper class; here the serialization helper KSerializer.nullable.
package B5

import kotlinx.serialization.builtins.nullable
import uc.toKSerializer

object c_2 {
    @JvmStatic
    fun <T : Any> u(serializer: uc.a_2<T>): uc.a_2<T?> = uc.MinifiedSerializer(serializer.toKSerializer().nullable)
}
