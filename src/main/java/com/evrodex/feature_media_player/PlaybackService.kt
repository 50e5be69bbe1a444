/*
 * Runs background audio playback as an Android service that owns one player and a default media
 * session, and answers both command intents and binder connections. Intents from the app go
 * through onStartCommand, which drives the player of defaultSession directly and then hands the
 * same intent to handleSessionIntent for media-button and custom notification actions. Controllers
 * bind through onBind and get either sessionStub or a legacy browser service built on first use.
 * Registered sessions live in sessionMap under lock and are passed on to the notification manager
 * on the main handler, which updateForeground and startForegroundSafe also use to decide whether
 * the service stays in the foreground. onCreate must run before binding or creating the manager,
 * and playedUrls must stay in step with the player's item list.
 */
package com.evrodex.feature_media_player

import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.RemoteException
import android.text.TextUtils

import androidx.collection.ArrayMap
import androidx.core.app.NotificationCompat
import androidx.media3.common.C
import androidx.media3.common.MediaMetadata
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Log
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSourceBitmapLoader

import app.dispatch.PlayerControls

import app.evrodex.ClientInfoRegistry
import app.evrodex.PlayerBridge
import app.evrodex.ServiceTaskRunnable

import builders.DrmConfigBuilder
import builders.NotificationBuilder

import callbacks.ServiceCallback

import channels.ChannelSetup

import com.google.android.gms.internal.measurement.O1_2

import com.google.common.collect.ImmutableList

import errors.ErrorUtil

import handlers.SessionCallbackHandler

import java.util.Collections
import java.util.Objects

import legacy.BrowserServiceBase
import legacy.MediaBrowserRoot
import legacy.SessionImplHolder

import media.AudioSettings
import media.ClippingConfigurationBuilder
import media.ClippingSettings
import media.DrmSessionConfig
import media.LiveConfigurationBuilder
import media.LiveSettings
import media.MediaItemSource
import media.MediaItemWrapper
import media.MediaMetadataBuilder
import media.MediaMetadataHolder
import media.PlayerHost
import media.RequestMetadataDefaults

import notification.NotificationPlayerListener
import notification.PlayerNotificationController

import org.json.JSONArray
import org.json.JSONObject

import parsing.TrackParser

import playback.PlaybackListener
import playback.PlayerBuilder
import playback.PlayerWrapper

import providers.NotificationProvider

import session.CommandState
import session.ComponentRegistry
import session.ControllerCallback
import session.ControllerHandle
import session.LegacyBrowserService
import session.MediaNotificationManager
import session.MediaSessionImpl
import session.MediaSessionRecord
import session.NotificationChangedCallback
import session.SessionServiceStub

import tracks.MediaItemData
import tracks.PlaylistData

class PlaybackService : Service() {
    /**
     * Binder handed to controllers that bind with the session service action; it is created in
     * initSessionStub and cleared in releaseSessionStub, both under lock.
     */
    @JvmField
    var sessionStub: SessionServiceStub? = null
    /**
     * Created on first use by getOrCreateManager and then reused; sessions added to or removed
     * from this service are forwarded to it on the main handler.
     */
    @JvmField
    var notificationManager: MediaNotificationManager? = null
    /**
     * Built on first use by getCallback under lock and shared with the notification manager.
     */
    @JvmField
    var callback: ServiceCallback? = null
    /**
     * Session created in onCreate around player; media-button and browser requests without a
     * matching session fall back to it, and onDestroy sets it back to null.
     */
    @JvmField
    var defaultSession: MediaSessionRecord? = null
    /**
     * The same instance that defaultSession wraps; ACTION_START_PLAYING attaches it to the
     * notification controller.
     */
    @JvmField
    var player: PlayerWrapper? = null
    /**
     * Guards sessionStub, notificationManager, callback and sessionMap; the global session table
     * uses MediaSessionRecord.LOCK instead.
     */
    @JvmField
    val lock = Any()
    /**
     * Main-thread handler used to pass session changes to the notification manager and to post
     * stopSelf.
     */
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    /**
     * Sessions added to this service, keyed by session id, so each id maps to at most one session
     * instance.
     */
    @JvmField
    val sessionMap = ArrayMap<String, MediaSessionRecord>(0)
    // URLs of the player's items (added by ACTION_START_PLAYING and ACTION_ADD_PLAYLIST), in the player's order.
    @JvmField
    val playedUrls = ArrayList<String>()
    // The player notification's controller, made by the first ACTION_START_PLAYING and kept for the next.
    @JvmField
    var notificationController: PlayerNotificationController? = null

    /**
     * Registers a live session. Adding the same instance again is accepted, but only the first add
     * reaches the manager. A released session, or a different session that reuses a known id,
     * fails the assertions before the map changes. The manager call is posted to the main handler,
     * or run at once when already on it, after the lock is released.
     */
    fun addSession(session: MediaSessionRecord) {
        Assertions.checkNotNull(session, "session must not be null")
        val released = session.impl.isReleased
        Assertions.checkArgument(!released, "session is already released")
        val oldSession: MediaSessionRecord?
        synchronized(this.lock) {
            oldSession = this.sessionMap.get(session.impl.id)
            Assertions.checkArgument(oldSession == null || oldSession === session, "Session ID should be unique")
            this.sessionMap.put(session.impl.id, session)
        }
        if (oldSession == null) {
            val manager = this.getOrCreateManager()
            Util.postOrRun(this.handler, Runnable { manager.addSession(session) })
        }
    }

    /**
     * The lock makes concurrent first calls end up sharing one callback instance.
     */
    fun getCallback(): ServiceCallback {
        synchronized(lock) {
            if (callback == null) {
                callback = ServiceCallback(8, this)
            }
            return callback as ServiceCallback
        }
    }

    /**
     * Builds the notification manager once, under lock. It needs the base context, so a call
     * before the service is attached to its context fails the state check. The manager is given
     * the shared callback from getCallback.
     */
    fun getOrCreateManager(): MediaNotificationManager {
        synchronized(this.lock) {
            if (this.notificationManager == null) {
                Assertions.checkStateNotNull(
                    this.baseContext,
                    "Accessing service context before onCreate()"
                )
                val providerBuilder = O1_2(this.applicationContext, 11)
                Assertions.checkState(!providerBuilder.y)
                val provider = NotificationProvider(providerBuilder)
                providerBuilder.y = true
                this.notificationManager = MediaNotificationManager(this, provider, this.getCallback())
            }
            return this.notificationManager!!
        }
    }

    /**
     * Returns a copy of the registered sessions, so callers can iterate without holding lock while
     * sessions are added or removed.
     */
    fun getSessions(): ArrayList<MediaSessionRecord> {
        synchronized(this.lock) { return ArrayList<MediaSessionRecord>(this.sessionMap.values) }
    }

    /**
     * Membership is checked by session id, not by instance.
     */
    fun hasSession(session: MediaSessionRecord): Boolean {
        synchronized(this.lock) { return this.sessionMap.containsKey(session.impl.id) }
    }

    /**
     * Called from onCreate; it runs the platform onCreate and then creates the binder stub that
     * onBind returns for session connections.
     */
    fun initSessionStub() {
        super.onCreate()
        synchronized(this.lock) { this.sessionStub = SessionServiceStub(this) }
    }

    /**
     * Called from onDestroy. Drops pending controllers and queued stub messages, then tells each
     * connected controller to disconnect, skipping ones whose process is gone, before clearing the
     * stub so that later session binds fail its null check in onBind.
     */
    fun releaseSessionStub() {
        super.onDestroy()
        synchronized(this.lock) {
            val stub = this.sessionStub
            if (stub != null) {
                stub.pendingControllers.clear()
                stub.handler.removeCallbacksAndMessages(null)
                for (controller in stub.connectedControllers as Set<ControllerCallback>) {
                    try {
                        controller.disconnect()
                    } catch (e: RemoteException) {
                        // The controller is already gone.
                    }
                }
                this.sessionStub = null
            }
        }
    }

    /**
     * Handles the session side of a start intent and returns 1, the platform's sticky restart
     * mode, on every path. The intent's data URI picks a session from the global registry; a
     * media-button intent without a match uses defaultSession and registers it here, while a
     * custom notification action is handled only when a session matched.
     */
    fun handleSessionIntent(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            getCallback()
            val data: Uri? = intent.data
            var session: MediaSessionRecord?
            if (data != null) {
                // Looks up the registered session whose URI matches the intent data.
                session = synchronized(MediaSessionRecord.LOCK) {
                    var found: MediaSessionRecord? = null
                    for (candidate in MediaSessionRecord.SESSIONS.values) {
                        if (Objects.equals(candidate.impl.sessionUri, data)) {
                            found = candidate
                            break
                        }
                    }
                    found
                }
            } else {
                session = null
            }
            if ("android.intent.action.MEDIA_BUTTON" == intent.action) {
                if (session == null) {
                    if (TextUtils.isEmpty("android.media.session.MediaController")) {
                        throw IllegalArgumentException("packageName should be nonempty")
                    }
                    if (Build.VERSION.SDK_INT >= 28) {
                        ClientInfoRegistry.create("android.media.session.MediaController", -1, -1)
                    }
                    // If no session matched and there is no default session, the media-button
                    // intent is dropped.
                    session = defaultSession
                    if (session == null) {
                        return 1
                    }
                    addSession(session)
                }
                val impl: MediaSessionImpl = session.impl
                // The button intent is processed on the session's application thread, not on the
                // caller's thread.
                impl.applicationHandler.post(Runnable { impl.handleMediaButtonIntent(intent) })
                return 1
            }
            if (session != null && "androidx.media3.session.CUSTOM_NOTIFICATION_ACTION" == intent.action) {
                val targetSession: MediaSessionRecord = session
                val extras: BaseBundle? = intent.extras
                val actionValue: Any? = extras?.get("androidx.media3.session.EXTRAS_KEY_CUSTOM_NOTIFICATION_ACTION")
                val customAction: String? = actionValue as? String
                if (customAction != null) {
                    val actionExtras: BaseBundle? = intent.extras
                    val extrasValue: Any? = actionExtras?.get("androidx.media3.session.EXTRAS_KEY_CUSTOM_NOTIFICATION_ACTION_EXTRAS")
                    // A missing or non-Bundle extras value becomes Bundle.EMPTY, so the action
                    // handler never receives null extras.
                    val customExtras: Bundle = extrasValue as? Bundle ?: Bundle.EMPTY
                    val manager = getOrCreateManager()
                    val controller: ControllerHandle? = manager.getController(targetSession)
                    // Without a controller that the manager holds for this session, the action is
                    // ignored; otherwise it runs on the player's application looper.
                    if (controller != null) {
                        Util.postOrRun(
                            Handler((targetSession.player() as PlayerWrapper).applicationLooper),
                            Runnable { manager.handleCustomAction(targetSession, customAction, customExtras, controller) }
                        )
                    }
                }
            }
        }
        return 1
    }

    /**
     * Posts or removes the media notification for a session. When the session is registered and
     * the manager may show it, the sequence number is raised, the custom layout is read from the
     * controller's state (empty when not connected), and postNotification runs on the player's
     * looper with a callback carrying that number. Otherwise the service leaves the foreground and
     * cancels notification 1001 if one is shown.
     */
    fun updateForeground(session: MediaSessionRecord, foregroundRequired: Boolean) {
        val manager = this.getOrCreateManager()
        if (manager.service.hasSession(session) && manager.canShowNotification(session)) {
            val notificationSequenceNumber = ++manager.sequenceNumber
            val controller: ControllerHandle = manager.getController(session)!!
            controller.verifyApplicationThread()
            val state: CommandState = controller.state
            val customLayout = if (state.isConnected()) {
                state.customLayout()
            } else {
                ImmutableList.of()
            }
            val onNotificationChangedCallback =
                NotificationChangedCallback(manager, notificationSequenceNumber, session)
            Util.postOrRun(
                Handler((session.player() as PlayerWrapper).applicationLooper),
                Runnable {
                    manager.postNotification(
                        session,
                        customLayout,
                        onNotificationChangedCallback,
                        foregroundRequired
                    )
                })
            return
        }
        val service: Service = manager.service
        if (Build.VERSION.SDK_INT >= 24) {
            // On API 24 and later the int overload is used. Older versions use the boolean form,
            // which also removes the notification.
            service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
        } else {
            service.stopForeground(true)
        }
        manager.startedInForeground = false
        if (manager.currentNotification != null) {
            manager.notificationHelper.systemManager.cancel(null, 1001)
            // Raising the number here too means any callback made earlier by the branch above now
            // holds an older number than the manager's.
            manager.sequenceNumber++
            manager.currentNotification = null
        }
    }

    /**
     * Asks the manager whether the service should be in the foreground and applies that through
     * updateForeground. On API 31 and later, when the platform refuses to start a foreground
     * service from the background, it logs, stops the service on a later turn of the main loop and
     * returns false. Any other IllegalStateException, and any such error below API 31, is
     * rethrown.
     */
    fun startForegroundSafe(
        session: MediaSessionRecord,
        foregroundRequired: Boolean
    ): Boolean {
        try {
            this.updateForeground(
                session,
                this.getOrCreateManager().shouldRunInForeground(foregroundRequired)
            )
            return true
        } catch (error: IllegalStateException) {
            if (Build.VERSION.SDK_INT < 31 || !ErrorUtil.isStartingFgsFromBackgroundError(error)) {
                throw error
            }
            Log.e(
                "MSessionService",
                "Failed to start foreground",
                error
            )
            this.handler.post(Runnable { this.stopSelf() })
            return false
        }
    }

    /**
     * Unregisters a session; removing one that was never added fails the check. As in addSession,
     * the manager is told on the main handler after the lock is released.
     */
    fun removeSession(session: MediaSessionRecord) {
        Assertions.checkNotNull(session, "session must not be null")
        synchronized(this.lock) {
            Assertions.checkArgument(
                this.sessionMap.containsKey(
                    session.impl.id
                ), "session not found"
            )
            this.sessionMap.remove(session.impl.id)
        }

        val manager = this.getOrCreateManager()
        Util.postOrRun(this.handler, Runnable { manager.removeSession(session) })
    }

    /**
     * Chooses the binder by intent action: the session service action gets sessionStub, the legacy
     * browser action gets the default session's browser service, and anything else, including a
     * null intent or action, gets null.
     */
    override fun onBind(intent: Intent?): IBinder? {
        if (intent != null) {
            val action = intent.action
            if (action != null) {
                if (action == "androidx.media3.session.MediaSessionService") {
                    val stub: SessionServiceStub?
                    synchronized(this.lock) {
                        stub = this.sessionStub
                        // Fails if onCreate has not created the stub yet or onDestroy has already
                        // cleared it.
                        Assertions.checkNotNull(stub)
                    }
                    return stub
                }
                if (action == "android.media.browse.MediaBrowserService") {
                    if (TextUtils.isEmpty("android.media.session.MediaController")) {
                        throw IllegalArgumentException("packageName should be nonempty")
                    }
                    if (Build.VERSION.SDK_INT >= 28) {
                        ClientInfoRegistry.create("android.media.session.MediaController", -1, -1)
                    }
                    val session = this.defaultSession
                    if (session != null) {
                        // Binding as a browser also registers the default session with this
                        // service.
                        this.addSession(session)
                        val impl: MediaSessionImpl = session.impl
                        val browserService: BrowserServiceBase?
                        synchronized(impl.lock) {
                            if (impl.browserService == null) {
                                val token: MediaBrowserRoot =
                                    (impl.legacyStub.sessionCompat.compatImpl.tokenHolder.value as SessionImplHolder).sessionToken
                                val legacyService = LegacyBrowserService(impl)
                                legacyService.setSessionToken(token)
                                impl.browserService = legacyService
                            }
                            browserService = impl.browserService
                        }
                        // The bind is delegated with a fresh intent that carries only the browser
                        // action.
                        return browserService!!.onBind(Intent("android.media.browse.MediaBrowserService"))
                    }
                }
            }
        }
        return null
    }

    /**
     * Order matters: initSessionStub first runs the platform onCreate, then the player is
     * configured and built, and only after that is defaultSession built around it.
     */
    override fun onCreate() {
        initSessionStub()

        val sessionCallback = SessionCallbackHandler(28)

        val builder = PlayerBuilder(this)
        val audioAttributes = AudioSettings.DEFAULT
        // Each setter is preceded by a check that the builder has not been marked built, so
        // settings cannot change once buildCalled is set.
        Assertions.checkState(!builder.buildCalled)
        builder.audioAttributes = audioAttributes
        builder.handleAudioFocus = true
        Assertions.checkState(!builder.buildCalled)
        builder.handleAudioBecomingNoisy = true
        Assertions.checkState(!builder.buildCalled)
        builder.wakeMode = 2
        Assertions.checkState(!builder.buildCalled)
        builder.buildCalled = true
        val exoPlayer = PlayerWrapper(builder)
        player = exoPlayer

        val sessionExtras = Bundle()
        val connectionHints = Bundle()
        val emptyList = ImmutableList.of<Nothing>()
        val loader = ServiceTaskRunnable(22, DataSourceBitmapLoader(this))

        // The session starts with empty lists and empty extra bundles; its bitmaps are loaded
        // through a runnable wrapping DataSourceBitmapLoader.
        defaultSession = MediaSessionRecord(
            this,
            exoPlayer,
            emptyList,
            emptyList,
            emptyList,
            sessionCallback,
            sessionExtras,
            connectionHints,
            loader
        )

        ComponentRegistry(this, ComponentName(this, PlaybackService::class.java))
    }

    /**
     * Tears down in order: pause and release the player, drop the session from the global registry
     * under its lock, release the session while ignoring failures, clear local state, and finally
     * run releaseSessionStub, which calls the platform onDestroy.
     */
    override fun onDestroy() {
        val session = defaultSession
        if (session != null) {
            (session.player() as PlayerControls).pause()
            (session.player() as PlayerWrapper).release()
            try {
                synchronized(MediaSessionRecord.LOCK) {
                    MediaSessionRecord.SESSIONS.remove(session.impl.id)
                }
                session.impl.release()
            } catch (e: Exception) {
                // Failures while releasing the session are ignored during teardown.
            }
            defaultSession = null
            // playedUrls is cleared only when a default session existed, so it stays empty
            // alongside the released player.
            playedUrls.clear()
        }
        releaseSessionStub()
    }

    /**
     * Runs the app's playback actions against defaultSession, then passes the same intent to
     * handleSessionIntent and returns 1, the sticky restart mode. Actions that return 2, the
     * non-sticky mode, on missing or unparsable data skip handleSessionIntent. Unknown actions and
     * intents without an action only reach handleSessionIntent. Most player calls go through
     * defaultSession?.let and are skipped when it is null.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action: String? = intent?.action
        if (intent != null && action != null) {
            when (action) {
                "ACTION_PLAY_NEXT" -> {
                    // Skips to the next item and then starts playback, so next also resumes a
                    // paused player.
                    defaultSession?.let { (it.player() as PlayerControls).skipToNext() }
                    defaultSession?.let { (it.player() as PlayerControls).play() }
                }

                "ACTION_ADD_PLAYLIST" -> {
                    // The data extra is playlist JSON with an optional tracks array and an
                    // optional currentTrackIndex; a missing extra returns 2 before anything else
                    // runs.
                    val data = intent.getStringExtra("data") ?: return 2
                    val json = JSONObject(data)
                    var tracks: JSONArray? = null
                    if (json.has("tracks")) {
                        tracks = json.getJSONArray("tracks")
                    }
                    val playlist: PlaylistData
                    if (tracks == null) {
                        // Without a tracks array the playlist is empty, so the empty check below
                        // returns 2.
                        playlist = PlaylistData(0, emptyList())
                    } else {
                        val parsed = ArrayList<MediaItemData>()
                        val dropped = ArrayList<Int>()
                        val length = tracks.length()
                        for (i in 0 until length) {
                            // Each track is parsed from its JSON text; tracks that fail to parse
                            // are left out, and their positions are kept in dropped.
                            val track = TrackParser.parse(tracks.getJSONObject(i).toString())
                            if (track != null) {
                                parsed.add(track)
                            } else {
                                dropped.add(i)
                            }
                        }
                        val trackList = parsed.toList()
                        // currentTrackIndex counts in "tracks", so each dropped track before it moves it
                        // down one; the seek below counts from the first item of this playlist.
                        val requestedIndex = if (json.has("currentTrackIndex")) json.getInt("currentTrackIndex") else 0
                        // Example: five tracks where 1 and 3 fail and currentTrackIndex is 4. Two
                        // dropped indices are below 4, so startIndex is 2, the third parsed item,
                        // which is original track 4. If the requested track itself failed, say 3,
                        // only index 1 is counted, which gives 2, so the next kept track is
                        // chosen.
                        val startIndex = requestedIndex - dropped.count { it < requestedIndex }
                        playlist = PlaylistData(startIndex, trackList)
                    }
                    val items = playlist.items
                    if (items.isEmpty()) {
                        return 2
                    }
                    val mediaItems = ArrayList<MediaItemWrapper>()
                    // Items are converted in order, so their positions match the URLs appended to
                    // playedUrls below.
                    for (item in items) {
                        mediaItems.add(toMediaItem(item))
                    }
                    defaultSession?.let { (it.player() as PlayerControls).addMediaItems(mediaItems) }
                    defaultSession?.let { items.mapTo(playedUrls) { item -> item.url } }
                    // Example: the player held 3 items and 2 are added, so windowCount is 5 and
                    // firstIndex is 3; with startIndex 1 the seek goes to index 4 with
                    // C.TIME_UNSET as the position.
                    defaultSession?.let {
                        // The playlist's items follow those the player already held.
                        val firstIndex = (it.player() as PlayerWrapper).currentTimeline().windowCount() - items.size
                        (it.player() as PlayerControls).seekTo(firstIndex + playlist.startIndex, C.TIME_UNSET, false)
                    }
                }

                "ACTION_START_PLAYING" -> {
                    // The data extra is one track's JSON; a missing extra, or a track that
                    // TrackParser rejects, returns 2 before any notification or player work.
                    val data = intent.getStringExtra("data") ?: return 2
                    val track = TrackParser.parse(data) ?: return 2
                    val manager = getSystemService("notification") as NotificationManager
                    // Notification channels exist only from API 26, so the channel is created only
                    // there.
                    if (Build.VERSION.SDK_INT >= 26) {
                        ChannelSetup.prepare()
                        manager.createNotificationChannel(io.intercom.android.sdk.utilities.ApiCompat.createPlayerNotificationChannel())
                    }

                    // A new listener is made on each call but is used only when the controller is
                    // first created.
                    val notificationAdapter = PlaybackListener()
                    val notificationController = this.notificationController
                        ?: PlayerNotificationController(this, notificationAdapter).also { this.notificationController = it }
                    val useNext = notificationController.useNextInCompactView
                    val updateHandler: Handler = notificationController.mainHandler
                    // If next was off, this turns it on and fast-forward off, which makes the
                    // fast-forward block below turn fast-forward on and next off again. After
                    // these blocks, fast-forward is on and next is off unless both were already
                    // on.
                    if (!useNext) {
                        notificationController.useNextInCompactView = true
                        notificationController.useFastForwardInCompactView = false
                        // An update message is queued only when the notification has started and
                        // none is already pending, so several changes in this action share one
                        // pending message.
                        if (notificationController.isNotificationStarted && !updateHandler.hasMessages(1)) {
                            updateHandler.sendEmptyMessage(1)
                        }
                    }
                    if (!notificationController.useChronometer) {
                        notificationController.useChronometer = true
                        if (notificationController.isNotificationStarted && !updateHandler.hasMessages(1)) {
                            updateHandler.sendEmptyMessage(1)
                        }
                    }
                    if (!notificationController.useFastForwardInCompactView) {
                        notificationController.useFastForwardInCompactView = true
                        notificationController.useNextInCompactView = false
                        if (notificationController.isNotificationStarted && !updateHandler.hasMessages(1)) {
                            updateHandler.sendEmptyMessage(1)
                        }
                    }
                    if (notificationController.visibility != NotificationCompat.VISIBILITY_PRIVATE) {
                        notificationController.visibility = NotificationCompat.VISIBILITY_PRIVATE
                        if (notificationController.isNotificationStarted && !updateHandler.hasMessages(1)) {
                            updateHandler.sendEmptyMessage(1)
                        }
                    }

                    // Attaches the service player to the notification controller on the main thread.
                    val servicePlayer = player
                    // Attaching is allowed only on the main thread and only for a player whose
                    // application looper is the main looper; if either check fails, it throws.
                    Assertions.checkState(Looper.myLooper() == Looper.getMainLooper())
                    Assertions.checkArgument(servicePlayer == null || servicePlayer.applicationLooper == Looper.getMainLooper())
                    val attachedPlayer = notificationController.player
                    // When the attached player differs, the shared listener moves from the old
                    // player to the new one; a null new player also stops the notification, and a
                    // non-null one queues an update.
                    if (attachedPlayer !== servicePlayer) {
                        val listener: NotificationPlayerListener = notificationController.playerListener
                        if (attachedPlayer != null) {
                            attachedPlayer.removeListener(listener)
                            if (servicePlayer == null) {
                                notificationController.stopNotification()
                            }
                        }
                        notificationController.player = servicePlayer
                        if (servicePlayer != null) {
                            servicePlayer.addListener(listener)
                            if (!updateHandler.hasMessages(1)) {
                                updateHandler.sendEmptyMessage(1)
                            }
                        }
                    }

                    val session = defaultSession
                    if (session != null) {
                        val sessionPlayer: PlayerHost = session.player()
                        val url = track.url
                        // Example: playedUrls is [a, b, c] and b is started. Player item 1 and
                        // playedUrls entry 1 are removed, leaving [a, c], and then b is appended
                        // at index 2. This relies on playedUrls holding the player's items in the
                        // same order.
                        val urls = playedUrls
                        // A track that was already added is removed first so it is appended again at the end.
                        if (urls.contains(url)) {
                            val indexOf = urls.indexOf(url)
                            (sessionPlayer as PlayerControls).removeMediaItem(indexOf)
                            urls.removeAt(indexOf)
                        }
                        val mediaItem = toMediaItem(track)
                        val controls = sessionPlayer as PlayerControls
                        controls.addMediaItems(ImmutableList.of(mediaItem))
                        // The new item is last, so its index is windowCount minus one; playback
                        // starts at the track's start position, or at 0 when it has none.
                        val lastIndex = (controls as PlayerWrapper).currentTimeline().windowCount() - 1
                        val startPosition = track.startPosition
                        controls.seekTo(lastIndex, startPosition ?: 0L, false)
                        val wrapper = sessionPlayer as PlayerWrapper
                        wrapper.prepare()
                        wrapper.setPlayWhenReady(true)
                        urls.add(url)
                    }
                    // Runs on every start and puts the service into the foreground with a
                    // notification built for the channel id PLAYER_CHANNEL_ID, separately from
                    // updateForeground.
                    startForeground(19191, NotificationBuilder(applicationContext, "PLAYER_CHANNEL_ID").build())
                }

                "ACTION_PAUSE" -> {
                    defaultSession?.let { (it.player() as PlayerControls).pause() }
                }

                "ACTION_STOP_PLAYING" -> {
                    // Stop is called on the wrapper, and playedUrls is left unchanged.
                    defaultSession?.let { (it.player() as PlayerWrapper).stop() }
                }

                "ACTION_PLAY_PREVIOUS" -> {
                    // Like next, previous also starts playback.
                    defaultSession?.let { (it.player() as PlayerControls).skipToPrevious() }
                    defaultSession?.let { (it.player() as PlayerControls).play() }
                }

                "ACTION_GET_INFO" -> {
                    // The reply goes to PlayerBridge.onInfo even without a session, in that case
                    // as an empty object with no success key.
                    val info = JSONObject()
                    val session = defaultSession
                    if (session != null) {
                        session.player()
                        info.put("success", true)
                        // org.json removes a key when put is given null, so a missing position or
                        // missing metadata is absent from the reply rather than null.
                        val currentTime: Long? = defaultSession?.let { (it.player() as PlayerWrapper).currentPosition }
                        info.put("currentTime", currentTime)
                        val playing: Boolean? = defaultSession?.let { (it.player() as PlayerControls).isPlaying }
                        // isPaused is the inverse of isPlaying.
                        info.put("isPaused", !playing!!)
                        val album: CharSequence? =
                            defaultSession?.let { (it.player() as PlayerControls).currentMediaItem()?.metadata?.album }
                        info.put("album", album)
                        val artist: CharSequence? =
                            defaultSession?.let { (it.player() as PlayerControls).currentMediaItem()?.metadata?.artist }
                        info.put("artist", artist)
                        val title: CharSequence? =
                            defaultSession?.let { (it.player() as PlayerControls).currentMediaItem()?.metadata?.title }
                        info.put("title", title)
                        val artworkUri: Uri? =
                            defaultSession?.let { (it.player() as PlayerControls).currentMediaItem()?.metadata?.artworkUri }
                        info.put("artworkUri", artworkUri)
                        val currentUri: Uri? =
                            defaultSession?.let { (it.player() as PlayerControls).currentMediaItem()?.localConfiguration?.uri }
                        // url is the URI of the current item's local configuration, which
                        // toMediaItem builds from the track URL.
                        info.put("url", currentUri)
                    }
                    PlayerBridge.onInfo?.invoke(info)
                }

                "ACTION_SEEK_TO" -> {
                    // The data extra is seek JSON with an optional index and an optional time; a
                    // missing extra returns 2.
                    val data = intent.getStringExtra("data") ?: return 2
                    val json = JSONObject(data)
                    val index: Int
                    if (json.has("index")) {
                        index = json.getInt("index")
                    } else {
                        // Without an index, the seek stays on the current item.
                        var currentIndex: Int? = null
                        val session = defaultSession
                        if (session != null) {
                            currentIndex = (session.player() as PlayerWrapper).currentMediaItemIndex()
                        }
                        index = currentIndex!!
                    }
                    // time is read as an int of milliseconds and defaults to 5000 ms when absent;
                    // after the seek, playback starts.
                    val positionMs: Long = if (json.has("time")) json.getInt("time").toLong() else 5000L
                    defaultSession?.let { (it.player() as PlayerControls).seekTo(index, positionMs, false) }
                    defaultSession?.let { (it.player() as PlayerControls).play() }
                }

                else -> {
                }
            }
        }
        handleSessionIntent(intent, flags, startId)
        return 1
    }

    /**
     * When the task is removed, the service keeps running only if it is in the foreground and some
     * session is playing. Otherwise it clears the manager's pending start, applies a queued
     * foreground update by calling startForegroundSafe without foreground for every session, turns
     * off play-when-ready on each session's player and stops itself.
     */
    override fun onTaskRemoved(intent: Intent?) {
        if (getOrCreateManager().startedInForeground) {
            val sessions = getSessions()
            for (i in 0 until sessions.size) {
                if ((sessions[i].player() as PlayerControls).isPlaying) {
                    return
                }
            }
        }
        val manager = getOrCreateManager()
        val service = manager.service
        manager.pendingStart = false
        val managerHandler: Handler = manager.mainHandler
        // The pending message is removed before the loop, so it cannot run again after its work is
        // done here.
        if (managerHandler.hasMessages(1)) {
            managerHandler.removeMessages(1)
            val managedSessions = service.getSessions()
            for (i in 0 until managedSessions.size) {
                service.startForegroundSafe(managedSessions[i], false)
            }
        }
        val sessions = getSessions()
        for (i in 0 until sessions.size) {
            (sessions[i].player() as PlayerWrapper).setPlayWhenReady(false)
        }
        stopSelf()
    }

    companion object {

        /**
         * Builds a media item for a parsed track: music metadata with album, title and artwork URI
         * copied only when present, and a local configuration for the parsed track URL. Clipping
         * and live settings come from fresh builders, and a DRM config is attached only if the
         * fresh DRM builder has a scheme.
         */
        @JvmStatic
        fun toMediaItem(mediaItemData: MediaItemData): MediaItemWrapper {
            val metadataBuilder = MediaMetadataBuilder()
            metadataBuilder.mediaType = MediaMetadata.MEDIA_TYPE_MUSIC
            mediaItemData.album?.let { metadataBuilder.album = it }

            mediaItemData.title?.let { metadataBuilder.title = it }

            mediaItemData.artworkUrl?.let { metadataBuilder.artworkUri = Uri.parse(it) }

            val clippingBuilder = ClippingConfigurationBuilder()
            val drmBuilder = DrmConfigBuilder()
            val streamKeys: List<Nothing> = Collections.emptyList()
            val emptyList = ImmutableList.of<Nothing>()
            val liveBuilder = LiveConfigurationBuilder()
            val requestMetadata = RequestMetadataDefaults.EMPTY
            val uri = Uri.parse(mediaItemData.url)
            val metadata = MediaMetadataHolder(metadataBuilder)
            Assertions.checkState(drmBuilder.licenseUri == null || drmBuilder.scheme != null)
            val localConfiguration = if (uri != null) {
                MediaItemSource(
                    uri,
                    null,
                    if (drmBuilder.scheme != null) DrmSessionConfig(drmBuilder) else null,
                    null,
                    streamKeys,
                    null,
                    emptyList,
                    null,
                    C.TIME_UNSET
                )
            } else {
                null
            }
            return MediaItemWrapper(
                "",
                ClippingSettings(clippingBuilder),
                localConfiguration,
                LiveSettings(liveBuilder),
                metadata,
                requestMetadata
            )
        }

    }
}
