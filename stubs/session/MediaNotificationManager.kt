// Stands for media3's MediaNotificationManager with its controllers and the MediaSessionService binder
// stub: it keeps the sessions the service adds, a controller for each, and posts the media
// notification (id 1001), in the foreground while a session plays.
package session

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.os.Binder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import androidx.media3.common.Player
import app.dispatch.PlayerControls
import callbacks.ServiceCallback
import com.evrodex.feature_media_player.PlaybackService
import notification.NotificationPlayerListener
import playback.PlayerWrapper
import providers.NotificationProvider

class MediaNotificationManager(
    @JvmField val service: PlaybackService,
    @JvmField val provider: NotificationProvider,
    @JvmField val actionFactory: ServiceCallback
) {
    // Raised for each update; an artwork callback that carries an older number is stale.
    @JvmField
    var sequenceNumber = 0
    @JvmField
    var startedInForeground = false
    // A start in the foreground was asked for and has not been made yet.
    @JvmField
    var pendingStart = false
    @JvmField
    var currentNotification: Notification? = null
    @JvmField
    val notificationHelper = NotificationHelper(service)
    private val controllers = LinkedHashMap<MediaSessionRecord, ControllerHandle>()
    private val listeners = HashMap<MediaSessionRecord, NotificationPlayerListener>()

    // Message 1 is a pending foreground update of every session, in the foreground while it plays.
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper()) { message ->
        if (message.what == 1) {
            for (session in service.getSessions()) {
                service.startForegroundSafe(session, (session.player() as PlayerControls).isPlaying)
            }
        }
        true
    }

    private fun requestUpdate() {
        if (!mainHandler.hasMessages(1)) mainHandler.sendEmptyMessage(1)
    }

    /** Connects a controller to the session and follows its player. */
    fun addSession(session: MediaSessionRecord) {
        if (controllers.containsKey(session)) return
        controllers[session] = ControllerHandle(session)
        val listener = NotificationPlayerListener { requestUpdate() }
        listeners[session] = listener
        session.player().addListener(listener)
        requestUpdate()
    }

    /** Disconnects the session's controller; with no session left the notification goes. */
    fun removeSession(session: MediaSessionRecord) {
        controllers.remove(session)?.state?.connected = false
        listeners.remove(session)?.let { session.player().removeListener(it) }
        if (controllers.isEmpty()) {
            service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
            startedInForeground = false
            currentNotification?.let { notificationHelper.systemManager.cancel(null, provider.notificationId) }
            currentNotification = null
        }
    }

    fun getController(session: MediaSessionRecord): ControllerHandle? = controllers[session]

    /** A notification button's custom action goes to the session as a custom command. */
    fun handleCustomAction(session: MediaSessionRecord, action: String, extras: Bundle, controller: ControllerHandle) {
        controller.verifyApplicationThread()
        session.impl.callback.onCustomCommand(action, extras)
    }

    /** There is something to show: a connected controller and a prepared player with items. */
    fun canShowNotification(session: MediaSessionRecord): Boolean {
        val controller = controllers[session] ?: return false
        val player = session.player() as PlayerWrapper
        return controller.state.isConnected() && player.currentTimeline().windowCount() > 0 &&
            player.playbackState != Player.STATE_IDLE
    }

    fun shouldRunInForeground(startInForegroundRequired: Boolean): Boolean =
        startInForegroundRequired || service.getSessions().any { (it.player() as PlayerControls).isPlaying }

    fun postNotification(
        session: MediaSessionRecord,
        customLayout: List<Any?>,
        callback: NotificationChangedCallback,
        foregroundRequired: Boolean
    ) {
        showNotification(provider.createNotification(session, customLayout, actionFactory, callback), foregroundRequired)
    }

    /** In the foreground when required; otherwise posted plainly, and a foreground start is undone. */
    fun showNotification(notification: Notification, foregroundRequired: Boolean) {
        currentNotification = notification
        if (foregroundRequired) {
            service.startForeground(provider.notificationId, notification)
            startedInForeground = true
        } else {
            notificationHelper.systemManager.notify(provider.notificationId, notification)
            if (startedInForeground) {
                service.stopForeground(Service.STOP_FOREGROUND_DETACH)
                startedInForeground = false
            }
        }
    }
}

/** NotificationManagerCompat over the system notification service. */
class NotificationHelper(context: Context) {
    @JvmField
    val systemManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}

/** MediaNotification.Provider.Callback: a notification rebuilt later (with its artwork) replaces the shown one if no update came since. */
class NotificationChangedCallback(
    @JvmField val manager: MediaNotificationManager,
    @JvmField val sequenceNumber: Int,
    @JvmField val session: MediaSessionRecord
) {
    fun onNotificationChanged(notification: Notification) {
        if (sequenceNumber == manager.sequenceNumber && manager.currentNotification != null) {
            manager.showNotification(notification, manager.startedInForeground)
        }
    }
}

/** Player.Commands and custom layout as a controller sees them. */
class CommandState(@JvmField var connected: Boolean, private val layout: List<Any?>) {
    fun isConnected(): Boolean = connected

    fun customLayout(): List<Any?> = layout
}

/** MediaController: the manager's controller of one session. */
class ControllerHandle(@JvmField val session: MediaSessionRecord) {
    @JvmField
    val state = CommandState(true, session.customLayout)

    fun verifyApplicationThread() {
        check(Looper.myLooper() == session.player().applicationLooper) {
            "MediaController method is called from a wrong thread"
        }
    }
}

/** IMediaController: a connected controller, told when the service goes away. */
interface ControllerCallback {
    @Throws(RemoteException::class)
    fun disconnect()
}

/** MediaSessionService's binder stub: controllers waiting to connect and those connected. */
class SessionServiceStub(@JvmField val service: PlaybackService) : Binder() {
    @JvmField
    val pendingControllers = ArrayList<ControllerCallback>()
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    @JvmField
    val connectedControllers = LinkedHashSet<ControllerCallback>()
}
