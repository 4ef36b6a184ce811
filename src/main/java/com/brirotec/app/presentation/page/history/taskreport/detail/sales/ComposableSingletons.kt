package com.brirotec.app.presentation.page.history.taskreport.detail.sales

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import com.brirotec.app.data.remote.model.task_report.history.Sku

// Composable lambdas of the sales detail screen, hoisted so each is created only once.
internal object `ComposableSingletons$HistoryTaskReportSalesDetailScreenKt` {

    /**
     * The integer is the group key the Composer uses to identify this lambda between compositions.
     * Each key here is distinct; reusing one for another lambda could let the runtime mix up their
     * groups. The cast only narrows the returned lambda to the arity callers invoke.
     */
    internal val lambda_1: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(
        -1839729703,
        false,
        ComposableSingletonsHistoryTaskReportSalesDetailScreenKtClosure
    ) as (LazyItemScope, Composer, Int) -> Unit

    /**
     * The LazyItemScope receiver means this can only be invoked from inside a lazy list item. Like
     * every entry here, it is passed false, so it is not tracked as capturing state and changes in
     * the calling scope will not recompose it.
     */
    internal val lambda_2: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(
        -1408676969,
        false,
        ComposableSingletonsHistoryTaskReportSalesDetailScreenKtClosure8
    ) as (LazyItemScope, Composer, Int) -> Unit

    /**
     * The (Composer, Int) shape is a composable with no parameters. The Int carries change flags
     * from the caller, so callers pass their own flags and do not build this value themselves.
     */
    internal val lambda_3: (Composer, Int) -> Unit = composableLambdaInstance(
        312670524,
        false,
        ComposableSingletonsHistoryTaskReportSalesDetailScreenKtClosure9
    ) as (Composer, Int) -> Unit

    internal val lambda_4: (Composer, Int) -> Unit = composableLambdaInstance(
        42318921,
        false,
        ComposableSingletonsHistoryTaskReportSalesDetailScreenKtClosure10
    ) as (Composer, Int) -> Unit

    internal val lambda_5: (Composer, Int) -> Unit = composableLambdaInstance(
        -384950808,
        false,
        ComposableSingletonsHistoryTaskReportSalesDetailScreenKtClosure11
    ) as (Composer, Int) -> Unit

    internal val lambda_6: (Composer, Int) -> Unit = composableLambdaInstance(
        -812220537,
        false,
        ComposableSingletonsHistoryTaskReportSalesDetailScreenKtClosure12
    ) as (Composer, Int) -> Unit

    internal val lambda_7: (Composer, Int) -> Unit = composableLambdaInstance(
        -1239490266,
        false,
        ComposableSingletonsHistoryTaskReportSalesDetailScreenKtClosure13
    ) as (Composer, Int) -> Unit

    /**
     * The Sku comes first in the parameter list, so each call renders the one Sku it is given. The
     * same instance is shared by every row.
     */
    internal val lambda_8: (Sku, Composer, Int) -> Unit = composableLambdaInstance(
        -2078199892,
        false,
        ComposableSingletonsHistoryTaskReportSalesDetailScreenKtClosure14
    ) as (Sku, Composer, Int) -> Unit

    internal val lambda_9: (Composer, Int) -> Unit = composableLambdaInstance(
        -2094029724,
        false,
        ComposableSingletonsHistoryTaskReportSalesDetailScreenKtClosure15
    ) as (Composer, Int) -> Unit

    internal val lambda_10: (Composer, Int) -> Unit = composableLambdaInstance(
        -992187520,
        false,
        ComposableSingletonsHistoryTaskReportSalesDetailScreenKtClosure2
    ) as (Composer, Int) -> Unit

    internal val lambda_11: (Composer, Int) -> Unit = composableLambdaInstance(
        1154378945,
        false,
        ComposableSingletonsHistoryTaskReportSalesDetailScreenKtClosure3
    ) as (Composer, Int) -> Unit

    internal val lambda_12: (Composer, Int) -> Unit = composableLambdaInstance(
        -994021886,
        false,
        ComposableSingletonsHistoryTaskReportSalesDetailScreenKtClosure4
    ) as (Composer, Int) -> Unit

    internal val lambda_13: (Composer, Int) -> Unit = composableLambdaInstance(
        1152544579,
        false,
        ComposableSingletonsHistoryTaskReportSalesDetailScreenKtClosure5
    ) as (Composer, Int) -> Unit

    /**
     * This takes a Sku like lambda_8 but wraps a different closure and key, so the two are not
     * interchangeable.
     */
    internal val lambda_14: (Sku, Composer, Int) -> Unit = composableLambdaInstance(
        1473845117,
        false,
        ComposableSingletonsHistoryTaskReportSalesDetailScreenKtClosure6
    ) as (Sku, Composer, Int) -> Unit

    internal val lambda_15: (Composer, Int) -> Unit = composableLambdaInstance(
        1150710213,
        false,
        ComposableSingletonsHistoryTaskReportSalesDetailScreenKtClosure7
    ) as (Composer, Int) -> Unit
}
