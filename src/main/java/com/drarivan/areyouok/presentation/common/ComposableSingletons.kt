/*
 * Supplies sixteen fixed text lambdas for four permission prompts: location rationale, location
 * denied, notification rationale and notification denied. Each group of four fields gives a
 * confirm label, a cancel label, a title and a message. Each field is assigned once, when the
 * object is first initialized, to the result of e_2 called with a distinct integer key, false, and
 * an anonymous Function2 or Function3. Those bodies test one bit pattern of their int argument and
 * may return early after composer calls; otherwise they pass a fixed Chinese string, constant
 * arguments and the composer to e2_2.b. The getters return whatever each field currently holds.
 */
package com.drarivan.areyouok.presentation.common

import a1.e_2
import g7.a_2
import app.ui.lambda.e2_2
import s0.q_2
import s0.s_2
import ta.b0_2
import z.n1_2

// Cached composable lambdas for the location and notification permission dialogs.
internal object `ComposableSingletons$LocationPermissionHandlerKt` {

    @JvmField
    var lambda_1: Function3<n1_2, q_2, Int, Unit> = e_2(
        2014524332, false,
        object : Function3<n1_2, q_2, Int, Unit> {
            // textButtonScope is never read; only composer and i steer the body, so the n1_2
            // parameter is there only to fit the Function3 signature.
            override fun invoke(textButtonScope: n1_2, composer: q_2, i: Int) {
                // The mask 0x11 keeps bits 0 and 4, and the result equals 16 only when bit 4 is
                // set and bit 0 is clear. For example, i = 16 or 48 passes, i = 17 gives 17 and
                // fails, and i = 0 fails. Only on a pass is composer cast to s_2 and C()
                // consulted. A true result calls W() and skips the text call; the cast also
                // smart-casts composer for that W() call.
                if ((i and 0x11) == 16 && (composer as s_2).C()) {
                    composer.W()
                    return
                }
                // Button label call: the string comes first and the composer fifteenth, with
                // trailing 390, 0, 131066 and 0 in the fourth slot, the same in all eight button
                // lambdas. Title and message lambdas pass b0_2.x values in that fourth slot
                // instead. a_2.q is shared with the "前往设置" labels, while the cancel labels use
                // a_2.j.
                e2_2.b(
                        "再次请求",
                        null,
                        a_2.q,
                        0,
                        null,
                        null,
                        0,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        390,
                        0,
                        131066
                )
            }
        }
    )

    /**
     * Cancel label "取消" (cancel); lambda_6, lambda_10 and lambda_14 carry identical text and
     * arguments, differing only in the integer key passed to e_2.
     */
    @JvmField
    var lambda_2: Function3<n1_2, q_2, Int, Unit> = e_2(
        2144388910, false,
        object : Function3<n1_2, q_2, Int, Unit> {
            override fun invoke(textButtonScope: n1_2, composer: q_2, i: Int) {
                // Same bit test as lambda_1: i = 16 can reach W(), while i = 1 masks to 1 and
                // falls through to the text call.
                if ((i and 0x11) == 16 && (composer as s_2).C()) {
                    composer.W()
                    return
                }
                // a_2.j here matches the message lambdas rather than the confirm labels, so
                // confirm and cancel labels differ only in this third argument besides the string.
                e2_2.b(
                        "取消",
                        null,
                        a_2.j,
                        0,
                        null,
                        null,
                        0,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        390,
                        0,
                        131066
                )
            }
        }
    )

    /**
     * Title "需要位置权限" (location permission required) for the location-rationale group; lambda_7
     * repeats it. Being a Function2, it has no scope parameter, so its int is the second argument.
     */
    @JvmField
    var lambda_3: Function2<q_2, Int, Unit> = e_2(
        -45874061, false,
        object : Function2<q_2, Int, Unit> {
            override fun invoke(composer: q_2, i: Int) {
                // Function2 bodies mask with 3 instead: the result is 2 only when bit 1 is set and
                // bit 0 is clear. For example, i = 2 or 6 reaches C(), while i = 3 or 0 goes
                // straight to the text call.
                if ((i and 3) == 2 && (composer as s_2).C()) {
                    composer.W()
                    return
                }
                // Title arguments are a_2.i third, b0_2.x(18) fourth and trailing 3462, 0, 131058.
                // All four title lambdas use this exact list, so changing how one title looks
                // means changing lambda_3, lambda_7, lambda_11 and lambda_15 together.
                e2_2.b(
                        "需要位置权限",
                        null,
                        a_2.i,
                        b0_2.x(18),
                        null,
                        null,
                        0,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        3462,
                        0,
                        131058
                )
            }
        }
    )

    /**
     * Message saying location permission is needed to show the user's position on the map and to
     * record location automatically at check-in.
     */
    @JvmField
    var lambda_4: Function2<q_2, Int, Unit> = e_2(
        -2128425420, false,
        object : Function2<q_2, Int, Unit> {
            override fun invoke(composer: q_2, i: Int) {
                if ((i and 3) == 2 && (composer as s_2).C()) {
                    composer.W()
                    return
                }
                // Message lambdas differ from titles in three places: b0_2.x(14) in the fourth
                // slot, b0_2.x(20) in the ninth where titles pass 0, and 6 instead of 0 as the
                // second-to-last argument, with 130034 last.
                e2_2.b(
                        "为了在地图上显示您的位置，并帮助您在打卡时自动记录位置信息，我们需要获取您的位置权限。",
                        null,
                        a_2.j,
                        b0_2.x(14),
                        null,
                        null,
                        0,
                        null,
                        b0_2.x(20),
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        3462,
                        6,
                        130034
                )
            }
        }
    )

    /**
     * Confirm label "前往设置" (go to settings) for the location-denied group; lambda_13 repeats it
     * for the notification-denied group.
     */
    @JvmField
    var lambda_5: Function3<n1_2, q_2, Int, Unit> = e_2(
        1387417557, false,
        object : Function3<n1_2, q_2, Int, Unit> {
            override fun invoke(textButtonScope: n1_2, composer: q_2, i: Int) {
                if ((i and 0x11) == 16 && (composer as s_2).C()) {
                    composer.W()
                    return
                }
                // Argument list is identical to lambda_1's apart from the string, so both kinds of
                // confirm label share a_2.q and the 390, 0, 131066 tail.
                e2_2.b(
                        "前往设置",
                        null,
                        a_2.q,
                        0,
                        null,
                        null,
                        0,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,

                        null,
                        composer,
                        390,
                        0,
                        131066
                )
            }
        }
    )

    /**
     * Cancel label of the location-denied group, identical to lambda_2 except for the e_2 key.
     */
    @JvmField
    var lambda_6: Function3<n1_2, q_2, Int, Unit> = e_2(
        1633225431, false,
        object : Function3<n1_2, q_2, Int, Unit> {
            override fun invoke(textButtonScope: n1_2, composer: q_2, i: Int) {
                if ((i and 0x11) == 16 && (composer as s_2).C()) {
                    composer.W()
                    return
                }
                e2_2.b(
                        "取消",
                        null,
                        a_2.j,
                        0,
                        null,
                        null,
                        0,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        390,
                        0,
                        131066
                )
            }
        }
    )

    /**
     * Title of the location-denied group; its text and arguments match lambda_3, so the title
     * alone does not tell the two location groups apart.
     */
    @JvmField
    var lambda_7: Function2<q_2, Int, Unit> = e_2(
        1324485340, false,
        object : Function2<q_2, Int, Unit> {
            override fun invoke(composer: q_2, i: Int) {
                if ((i and 3) == 2 && (composer as s_2).C()) {
                    composer.W()
                    return
                }
                e2_2.b(
                        "需要位置权限",
                        null,
                        a_2.i,
                        b0_2.x(18),
                        null,
                        null,
                        0,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        3462,
                        0,
                        131058
                )
            }
        }
    )

    /**
     * Message saying location permission was denied and asking the user to enable it manually in
     * settings to use the map features.
     */
    @JvmField
    var lambda_8: Function2<q_2, Int, Unit> = e_2(
        1447389277, false,
        object : Function2<q_2, Int, Unit> {
            override fun invoke(composer: q_2, i: Int) {
                if ((i and 3) == 2 && (composer as s_2).C()) {
                    composer.W()
                    return
                }
                e2_2.b(
                        "位置权限已被拒绝。请在设置中手动开启位置权限，以便使用地图功能。",
                        null,
                        a_2.j,
                        b0_2.x(14),
                        null,
                        null,
                        0,
                        null,
                        b0_2.x(20),
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        3462,
                        6,
                        130034
                )
            }
        }
    )

    /**
     * Confirm label "再次请求" opening the notification-rationale group, which repeats the location
     * groups' field order: confirm, cancel, title, message.
     */
    @JvmField
    var lambda_9: Function3<n1_2, q_2, Int, Unit> = e_2(
        -689135646, false,
        object : Function3<n1_2, q_2, Int, Unit> {
            override fun invoke(textButtonScope: n1_2, composer: q_2, i: Int) {
                if ((i and 0x11) == 16 && (composer as s_2).C()) {
                    composer.W()
                    return
                }
                e2_2.b(
                        "再次请求",
                        null,
                        a_2.q,
                        0,
                        null,
                        null,
                        0,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,

                        null,
                        composer,
                        390,
                        0,
                        131066
                )
            }
        }
    )

    @JvmField
    var lambda_10: Function3<n1_2, q_2, Int, Unit> = e_2(
        -690970012, false,
        object : Function3<n1_2, q_2, Int, Unit> {
            override fun invoke(textButtonScope: n1_2, composer: q_2, i: Int) {
                if ((i and 0x11) == 16 && (composer as s_2).C()) {
                    composer.W()
                    return
                }
                e2_2.b(
                        "取消",
                        null,
                        a_2.j,
                        0,
                        null,
                        null,
                        0,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        390,
                        0,
                        131066
                )
            }
        }
    )

    /**
     * Title "需要通知权限" (notification permission required), shared word for word with lambda_15.
     */
    @JvmField
    var lambda_11: Function2<q_2, Int, Unit> = e_2(
        -1037454039, false,
        object : Function2<q_2, Int, Unit> {
            override fun invoke(composer: q_2, i: Int) {
                if ((i and 3) == 2 && (composer as s_2).C()) {
                    composer.W()
                    return
                }
                e2_2.b(
                        "需要通知权限",
                        null,
                        a_2.i,
                        b0_2.x(18),
                        null,
                        null,
                        0,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        3462,
                        0,
                        131058
                )
            }
        }
    )

    /**
     * Message saying notification permission is needed to remind the user before the check-in
     * deadline.
     */
    @JvmField
    var lambda_12: Function2<q_2, Int, Unit> = e_2(
        1109112426, false,
        object : Function2<q_2, Int, Unit> {
            override fun invoke(composer: q_2, i: Int) {
                if ((i and 3) == 2 && (composer as s_2).C()) {
                    composer.W()
                    return
                }
                e2_2.b(
                        "为了在打卡截止前及时提醒您，我们需要获取通知权限。",
                        null,
                        a_2.j,
                        b0_2.x(14),
                        null,
                        null,
                        0,
                        null,
                        b0_2.x(20),
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        3462,
                        6,
                        130034
                )
            }
        }
    )

    /**
     * Go-to-settings label for the notification-denied group, matching lambda_5 apart from the e_2
     * key.
     */
    @JvmField
    var lambda_13: Function3<n1_2, q_2, Int, Unit> = e_2(
        -689995893, false,
        object : Function3<n1_2, q_2, Int, Unit> {
            override fun invoke(textButtonScope: n1_2, composer: q_2, i: Int) {
                if ((i and 0x11) == 16 && (composer as s_2).C()) {
                    composer.W()
                    return
                }
                e2_2.b(
                        "前往设置",
                        null,
                        a_2.q,
                        0,
                        null,
                        null,
                        0,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,

                        null,
                        composer,
                        390,
                        0,
                        131066
                )
            }
        }
    )

    /**
     * Cancel label of the notification-denied group; this is the fourth field holding the same
     * "取消" text.
     */
    @JvmField
    var lambda_14: Function3<n1_2, q_2, Int, Unit> = e_2(
        1842145677, false,
        object : Function3<n1_2, q_2, Int, Unit> {
            override fun invoke(textButtonScope: n1_2, composer: q_2, i: Int) {
                if ((i and 0x11) == 16 && (composer as s_2).C()) {
                    composer.W()
                    return
                }
                e2_2.b(
                        "取消",
                        null,
                        a_2.j,
                        0,
                        null,
                        null,
                        0,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        390,
                        0,
                        131066
                )
            }
        }
    )

    /**
     * Title of the notification-denied group, the same as lambda_11.
     */
    @JvmField
    var lambda_15: Function2<q_2, Int, Unit> = e_2(
        -416522478, false,
        object : Function2<q_2, Int, Unit> {
            override fun invoke(composer: q_2, i: Int) {
                if ((i and 3) == 2 && (composer as s_2).C()) {
                    composer.W()
                    return
                }
                e2_2.b(
                        "需要通知权限",
                        null,
                        a_2.i,
                        b0_2.x(18),
                        null,
                        null,
                        0,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        3462,
                        0,
                        131058
                )
            }
        }
    )

    /**
     * Message saying notification permission was denied and asking the user to enable it in
     * settings to receive check-in reminders.
     */
    @JvmField
    var lambda_16: Function2<q_2, Int, Unit> = e_2(
        849548307, false,
        object : Function2<q_2, Int, Unit> {
            override fun invoke(composer: q_2, i: Int) {
                if ((i and 3) == 2 && (composer as s_2).C()) {
                    composer.W()
                    return
                }
                // Same argument list as lambda_4, lambda_8 and lambda_12; only the string differs
                // among the four message lambdas.
                e2_2.b(
                        "通知权限已被拒绝。请在设置中手动开启通知权限，以便接收打卡提醒。",
                        null,
                        a_2.j,
                        b0_2.x(14),
                        null,
                        null,
                        0,
                        null,
                        b0_2.x(20),
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        3462,
                        6,
                        130034
                )
            }
        }
    )

    /**
     * Getters read the field on each call rather than capturing it once, so after lambda_1 is
     * reassigned this returns the new value. They add no checks of their own.
     */
    internal fun getLambda_1(): Function3<n1_2, q_2, Int, Unit> = lambda_1

    internal fun getLambda_2(): Function3<n1_2, q_2, Int, Unit> = lambda_2

    internal fun getLambda_3(): Function2<q_2, Int, Unit> = lambda_3

    internal fun getLambda_4(): Function2<q_2, Int, Unit> = lambda_4

    internal fun getLambda_5(): Function3<n1_2, q_2, Int, Unit> = lambda_5

    internal fun getLambda_6(): Function3<n1_2, q_2, Int, Unit> = lambda_6

    internal fun getLambda_7(): Function2<q_2, Int, Unit> = lambda_7

    internal fun getLambda_8(): Function2<q_2, Int, Unit> = lambda_8

    internal fun getLambda_9(): Function3<n1_2, q_2, Int, Unit> = lambda_9

    internal fun getLambda_10(): Function3<n1_2, q_2, Int, Unit> = lambda_10

    internal fun getLambda_11(): Function2<q_2, Int, Unit> = lambda_11

    internal fun getLambda_12(): Function2<q_2, Int, Unit> = lambda_12

    internal fun getLambda_13(): Function3<n1_2, q_2, Int, Unit> = lambda_13

    internal fun getLambda_14(): Function3<n1_2, q_2, Int, Unit> = lambda_14

    internal fun getLambda_15(): Function2<q_2, Int, Unit> = lambda_15

    /**
     * Each getter's number matches its field's, and its return type mirrors that field's Function2
     * or Function3 type.
     */
    internal fun getLambda_16(): Function2<q_2, Int, Unit> = lambda_16
}
