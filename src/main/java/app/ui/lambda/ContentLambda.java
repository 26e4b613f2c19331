/*
 * Renders one piece of content through ContainerContent.render, using a two-argument callback that
 * takes a composer and an int of flags. Each ContentLambda holds the parts passed to its
 * constructor. On each call, invoke either builds the wrapped content and renders it, or only
 * calls W() on the composer. The choice depends on the flags and on C(). The method always returns
 * i7.z_2.a.
 */
package app.ui.lambda;

public final class ContentLambda extends x7.n_2 implements w7.n_2 {
    public final long $backgroundColor;
    public final long $borderColor;
    public final long $color;
    public final long $contentColor;
    public final w7.n_2 $content;
    public final w7.n_2 $leadingContent;
    public final w7.n_2 $trailingContent;
    public final l1.k1_2 $style;
    public final float $width;
    public final a1.e_2 $modifier;

    public ContentLambda(w7.n_2 leadingContent, w7.n_2 trailingContent, l1.k1_2 style, long color, float width, long backgroundColor, long contentColor, long borderColor, w7.n_2 content, a1.e_2 modifier) {
        // The arity of 2 matches invoke, which takes exactly two arguments.
        super(2);
        this.$leadingContent = leadingContent;
        this.$trailingContent = trailingContent;
        this.$style = style;
        this.$color = color;
        this.$width = width;
        this.$backgroundColor = backgroundColor;
        this.$contentColor = contentColor;
        this.$borderColor = borderColor;
        this.$content = content;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s0.q_2 composer = (s0.q_2) obj;
        // Rendering is skipped only when the low two bits of the flags equal 2 and C() returns
        // true. For example, flags 6 give 6 & 3 = 2, so C() decides; flags 5 give 1, so rendering
        // runs.
        if ((((Number) obj2).intValue() & 3) != 2 || !((s0.s_2) composer).C()) {
            s0.z1_2 marker = s0.x_2.a;
            // Each call wraps $content and $modifier in a WrappedContentLambda under the fixed key
            // 1163543932, and this becomes the first argument to render.
            a1.e_2 lambda = a1.k.d(1163543932, new WrappedContentLambda(this.$content, this.$modifier, 1), composer);
            int tokenValue = r0.c_2.a;
            // The colour from ThemeColors for 26 goes into render between $width and
            // $backgroundColor.
            long themeColor = ThemeColors.colorFor(composer, 26);
            long borderColor = this.$borderColor;
            // The second argument is null and the last is the constant 6. The order of the
            // arguments must match what render expects.
            ContainerContent.render(lambda, null, this.$leadingContent, this.$trailingContent, this.$style, this.$color, this.$width, themeColor, this.$backgroundColor, this.$contentColor, borderColor, composer, 6);
        } else {
            s0.s_2 composerImpl = (s0.s_2) composer;
            // This branch renders nothing.
            composerImpl.W();
        }
        return i7.z_2.a;
    }
}
