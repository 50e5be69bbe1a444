// Stand-ins for Firebase In-App Messaging's injection modules (not served): the lambdas they hand
// to the callback object.
package com.google.firebase.inappmessaging.internal.injection.modules

import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers

class ProgrammaticContextualTriggerFlowableModule(@JvmField val triggers: ProgramaticContextualTriggers) {
    companion object {
        /** Emits a programmatic trigger into the trigger stream. */
        @JvmStatic
        fun a(emitter: aa.e_2, trigger: String) = emitter.onNext(trigger)

        /** On subscription, every programmatic trigger goes to the subscriber's emitter. */
        @JvmStatic
        fun b(module: ProgrammaticContextualTriggerFlowableModule, emitter: la.i_2) {
            module.triggers.listener = ProgramaticContextualTriggers.Listener { a(emitter, it) }
        }
    }
}

class TransportClientModule {
    companion object {
        /** Logs an engagement event by sending its bytes through the transport. */
        @JvmStatic
        fun a(transport: B4.i_2, bytes: ByteArray) = transport.send(bytes)
    }
}
