/*
 * Creates four composable lambda singletons once, when the class loads. Each is bound to a fixed
 * key and built from a mode-selected content lambda: two come from EarnContentLambda (modes 0 and
 * 1) and two from SharedContentLambda (modes 1 and 2). All four pass false as the tracked flag.
 */
package app.compose.earn;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class EarnLambdas {

    public static final ComposableLambda lambda_1;
    public static final ComposableLambda lambda_2;
    public static final ComposableLambda lambda_3;
    public static final ComposableLambda lambda_4;

    static {
        lambda_1 = ComposableLambdaKt.composableLambdaInstance(-1099684480, false, new EarnContentLambda(0));
        lambda_2 = ComposableLambdaKt.composableLambdaInstance(-1406615108, false, new app.compose.lambdas2.SharedContentLambda(1));
        lambda_3 = ComposableLambdaKt.composableLambdaInstance(-281878811, false, new app.compose.lambdas2.SharedContentLambda(2));
        lambda_4 = ComposableLambdaKt.composableLambdaInstance(-1684698839, false, new EarnContentLambda(1));
    }
}
