/*
 * Holds immutable attributes for resolving a Java type. Changes are made through copyWith, which
 * always keeps howThisTypeIsUsed and isForAnnotationParameter. equals and hashCode both ignore
 * visitedTypeParameters, so two instances that differ only in the visited set compare equal and
 * hash alike.
 */
package typeattributes

import declarations.TypeParameterDeclaration
import types.ResolvedType
import types.TypeAttributesBase
import types.TypeUsageKind

/**
 * Attributes of a Java type: how it is used, its flexibility, whether it is raw or an annotation
 * parameter, the type parameters already visited and an optional default type.
 */
internal class JavaTypeAttributes(
    private val howThisTypeIsUsed: TypeUsageKind,
    private val flexibility: JavaTypeFlexibility = JavaTypeFlexibility.INFLEXIBLE,
    private val isRaw: Boolean = false,
    private val isForAnnotationParameter: Boolean = false,
    private val visitedTypeParameters: Set<TypeParameterDeclaration>? = null,
    private val defaultType: ResolvedType? = null
) : TypeAttributesBase(howThisTypeIsUsed, visitedTypeParameters, defaultType) {

    override fun getDefaultType(): ResolvedType? {
        return defaultType
    }

    override fun getHowThisTypeIsUsed(): TypeUsageKind {
        return howThisTypeIsUsed
    }

    override fun getVisitedTypeParameters(): Set<TypeParameterDeclaration>? {
        return visitedTypeParameters
    }

    override fun withVisitedTypeParameter(next: TypeParameterDeclaration): TypeAttributesBase {
        // A null set becomes a new single-element set. Otherwise plus builds a new set, for
        // example {T} plus U gives {T, U}, and adding a parameter already present leaves the
        // contents unchanged.
        return copyWith(visitedTypeParameters = visitedTypeParameters?.plus(next)
            ?: setOf(next))
    }

    /**
     * Only flexibility, rawness, visited parameters and the default type can be replaced. The
     * usage kind and the annotation-parameter flag always come from this instance.
     */
    fun copyWith(flexibility: JavaTypeFlexibility = this.flexibility,isRaw: Boolean = this.isRaw,visitedTypeParameters: Set<TypeParameterDeclaration>? = this.visitedTypeParameters,defaultType: ResolvedType? = this.defaultType):JavaTypeAttributes {
        return JavaTypeAttributes(howThisTypeIsUsed,flexibility,isRaw,isForAnnotationParameter,visitedTypeParameters, defaultType)
    }

    override fun equals(other: Any?): Boolean = when (other) {
        // The usage kind and flexibility are compared by reference with ===, while defaultType and
        // both flags use ==.
        !is JavaTypeAttributes -> false
        else -> other.defaultType == this.defaultType && other.howThisTypeIsUsed === this.howThisTypeIsUsed && other.flexibility === this.flexibility && other.isRaw == this.isRaw && other.isForAnnotationParameter == this.isForAnnotationParameter
    }

    override fun hashCode(): Int {
        val result:Int
        val hash1 = this.defaultType?.hashCode() ?: 0
        // Each step computes h * 31 + h, which equals h * 32, and adds the next field's hash. For
        // example, a null defaultType gives hash1 = 0, so tmp0 is just the usage kind's hash.
        val tmp0 = howThisTypeIsUsed.hashCode() + hash1 * 31 + hash1
        val tmp1 = flexibility.hashCode() + tmp0 * 31 + tmp0
        // Each boolean adds 1 when true and 0 when false, and visitedTypeParameters is left out to
        // match equals.
        result = (tmp1 * 31 + if (isRaw) 1 else 0) + tmp1
        return (result * 31 + if (isForAnnotationParameter) 1 else 0) + result
    }

    override fun toString(): String {
        return "JavaTypeAttributes(howThisTypeIsUsed=${this.howThisTypeIsUsed}, flexibility=${this.flexibility}, isRaw=${this.isRaw}, isForAnnotationParameter=${this.isForAnnotationParameter}, visitedTypeParameters=${this.visitedTypeParameters}, defaultType=${this.defaultType})"
    }
}
