/*
 * One class plays many unrelated roles, chosen by the integer kind given at construction, and
 * keeps each role's state in the untyped target field. Every instance method casts target to the
 * type its role expects, so an instance must be built with a matching target before that method is
 * called. The roles include camera use-case settings and stream-configuration queries, a
 * resolution value with delegated equality, routing of fragment activity results, a platform-views
 * method-channel dispatcher, binder requests to remote services, emoji key-listener handling, and
 * attaching completers to futures. Some constructors and static helpers also register Flutter
 * channel handlers or read Firebase Auth state, independent of target.
 */
package app.handlers;

import accounts.AccountUser;

import activityresult.ResultCallback;
import activityresult.ResultData;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Parcel;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.Log;
import android.util.Size;

import androidx.camera.camera2.compat.quirk.CloseCameraDeviceOnCameraGraphCloseQuirk;
import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;

import binder.BaseProxy;

import camera.CameraUseCase;
import camera.ResolutionDetails;
import camera.UseCaseSettings;

import chains.ChainedFuture;
import chains.CombinedFuture;

import channel.CallHandler;
import channel.CallResult;
import channel.Messenger;
import channel.MethodInvocation;
import channel.NamedChannel;
import channel.StandardCodec;

import checks.Checks;
import checks.Logs;

import com.google.android.gms.internal.firebase_auth_api.eb;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;

import compat.EmojiRegistry;
import compat.PigeonChannel;

import completion.CompleterAttacher;
import completion.ResultCompleter;

import components.InstanceSource;

import config.MutableSettings;
import config.SettingKey;
import config.Settings;

import core.UnitValue;

import coroutines.ResumeHandle;

import emoji.EmojiWatcher;
import emoji.LoadCallback;
import emoji.WrappedKeyListener;

import engine.DartRunner;

import factories.InstanceFactory;

import firebaseapps.AppRegistry;

import flow.FlowSource;
import flow.KeyboardCallHandler;
import flow.ValueCollector;

import fragments.FragmentCoordinator;
import fragments.FragmentNode;
import fragments.LaunchRecord;

import gmsclient.ServiceClient;

import gmsoptions.ApiSettings;

import holders.ValueHolder;

import intrinsics.SuspendMarker;

import io.flutter.plugins.firebase.auth.t_2;
import io.flutter.plugins.firebase.auth.u0_2;

import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import parcels.ParcelWriter;

import platformviews.ChannelResult;
import platformviews.CreationRequest;
import platformviews.DisplayMode;
import platformviews.ResizeRequest;
import platformviews.TouchEvent;
import platformviews.ViewsChannel;

import providers.ValueProvider;

import quirks.QuirkRegistry;

import registry.NamedLookup;

import remote.RemoteCallback;
import remote.RemoteClient;
import remote.RemoteParcels;
import remote.RemoteProxy;

import requests.RemoteRequest;

import service.ApiClient;
import service.ApiRequest;
import service.ServiceProxy;
import service.TaskCallback;

import support.CallRouter;
import support.SchemaHelper;
import support.SqlEventStore;
import support.StoreConfig;

import targets.TargetKeys;

import time.TimeSource;

import util.ResultBridge;

import widget.EditorView;

public class MultiRoleHandler implements FlowSource, com.dexterous.flutterlocalnotifications.h_2, InstanceFactory,
        ResultCallback, io.flutter.view.e0_2, com.google.android.gms.common.api.internal.RemoteCall, NamedLookup,
        CompleterAttacher, InstanceSource, CallHandler {
    /**
     * Selects the role. Branches on it appear in the no-argument-target constructor, equals,
     * hashCode and toString (5), get (17, 3, default), accept (9, default) and attach (18, other).
     */
    public int kind;
    /**
     * Role state, cast on every use. It is public and is also filled later by assignTargetOnce for
     * instances created with it still null.
     */
    public Object target;

    // The kind selects which of the merged roles this instance plays.
    public MultiRoleHandler(int kind) {
        this.kind = kind;
        // Kind 4 validates and stores fresh settings, 22 and 23 store what the quirk registry
        // finds for the named quirk class, and 15 stores a new instance. Every other kind gets an
        // empty map.
        switch (kind) {
            case 4:
                configureTarget(MutableSettings.create());
                return;
            case 15:
                this.target = new androidx.lifecycle.c0_2();
                return;
            case 22: {
                this.target = QuirkRegistry.all()
                        .find(CloseCameraDeviceOnCameraGraphCloseQuirk.class);
                return;
            }
            case 23: {
                this.target = QuirkRegistry.all().find(ExtraCroppingQuirk.class);
                return;
            }
            default:
                // The third argument makes the map order entries by access rather than by
                // insertion, so each get moves an entry to the end, as an LRU cache needs. The
                // initial capacity is 0 and the load factor is 0.75.
                this.target = new LinkedHashMap<>(0, 0.75F, true);
                return;
        }
    }

    /**
     * The api argument is not kept; only the settings become the target.
     */
    public MultiRoleHandler(com.google.android.gms.common.api.f_2 api, ApiSettings settings, int kind) {
        this.kind = kind;
        this.target = settings;
    }

    public MultiRoleHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Leaves target null, which is the state assignTargetOnce requires before it will store a
     * factory.
     */
    public MultiRoleHandler(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Registering the handler here means that constructing the instance puts it on the
     * mouse-cursor channel at once. The CallRouter is given this instance and route 4, and target
     * stays null.
     */
    public MultiRoleHandler(DartRunner registrar) {
        this.kind = 28;
        CallRouter handler = new CallRouter(this, 4);
        new NamedChannel(registrar, "flutter/mousecursor", StandardCodec.INSTANCE).setHandler(handler);
    }

    /**
     * Kind 12 keeps the editor inside a ValueHolder. wrapKeyListener and setRegistered both unwrap
     * holder.value and cast it.
     */
    public MultiRoleHandler(EditorView factory) {
        this.kind = 12;
        this.target = new ValueHolder(factory);
    }

    /**
     * Construction attaches a KeyboardCallHandler bound to this instance to the keyboard channel.
     * No target is set.
     */
    public MultiRoleHandler(Messenger messenger) {
        this.kind = 27;
        KeyboardCallHandler handler = new KeyboardCallHandler(this);
        new NamedChannel(messenger, "flutter/keyboard", StandardCodec.INSTANCE).setHandler(handler);
    }

    /**
     * Kind 5 turns the instance into a value wrapper. equals, hashCode and toString all delegate
     * to the ResolutionDetails built here.
     */
    public MultiRoleHandler(Size size, Rect rect, int rotation) {
        this.kind = 5;
        this.target = new ResolutionDetails(size, rect, rotation);
    }

    public MultiRoleHandler(MutableSettings settings) {
        this.kind = 4;
        configureTarget(settings);
    }

    /**
     * Makes the settings a camera use-case configuration. The target class must be absent or
     * already CameraUseCase. Any other class is reported through ResultBridge.reportInvalid and
     * construction ends by throwing.
     */
    private void configureTarget(MutableSettings settings) {
        this.target = settings;
        SettingKey classKey = TargetKeys.TARGET_CLASS;
        Class targetClass = (Class) settings.retrieve(classKey, null);
        if (targetClass != null && !targetClass.equals(CameraUseCase.class)) {
            ResultBridge.reportInvalid("Invalid target class configuration for ", this, ": ", targetClass);
            throw null;
        }
        // Written even when the same class is already present, so after this call the key always
        // holds CameraUseCase.
        settings.put(classKey, CameraUseCase.class);
        SettingKey nameKey = TargetKeys.TARGET_NAME;
        // A caller-supplied name is kept. Only a missing one is generated, as the canonical class
        // name, a hyphen and a random UUID, e.g. "camera.CameraUseCase-" followed by 36 UUID
        // characters.
        if (settings.retrieve(nameKey, null) == null) {
            settings.put(nameKey, CameraUseCase.class.getCanonicalName() + "-" + UUID.randomUUID());
        }
    }

    /**
     * Resolves the FirebaseAuth instance for the app registered under pigeonApp.a. When
     * pigeonApp.b is present it is passed to that instance first, and the value of a() is returned
     * as the account user.
     */
    public static AccountUser getFirebaseAuthInstance(io.flutter.plugins.firebase.auth.p_2 pigeonApp) {
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(AppRegistry.forName(pigeonApp.a));
        if (pigeonApp.b != null) {
            firebaseAuth.g(pigeonApp.b);
        }
        return firebaseAuth.a();
    }

    /**
     * Accepts exactly the twelve keypad characters. Digits fall through to true, and outside 0-9
     * only '#' and '*' pass. For example '7' gives true, '*' gives true, and '+' gives false.
     */
    public static boolean isDialCharacter(int codePoint) {
        if (codePoint < '0' || codePoint > '9') {
            return codePoint == '#' || codePoint == '*';
        }
        return true;
    }

    /**
     * Allows one assignment only: a second call throws IllegalStateException. The cast does
     * nothing at run time and only satisfies the field's declared use. get() for kind 3 relies on
     * this value being set.
     */
    public static void assignTargetOnce(MultiRoleHandler helper, InstanceFactory target) {
        if ((InstanceFactory) helper.target != null) {
            throw new IllegalStateException();
        }
        helper.target = target;
    }

    /**
     * Registers or clears the handlers of fourteen FirebaseAuthUserHostApi channels, all sharing
     * the codec u0_2.d and the trailing argument 21. Each handler wraps the same api with its own
     * integer, and these integers do not follow registration order: delete is 0, getIdToken 9,
     * reload 1. A new channel therefore needs its own integer, which must not collide with the
     * others.
     */
    public static void setUpUserHostApi(Messenger binaryMessenger, MultiRoleHandler api) {
        PigeonChannel channel =
                new PigeonChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthUserHostApi.delete",
                        u0_2.d,
                        null,
                        21);
        // Passing a null api removes every handler, so the same method both installs and tears
        // down the host API.
        if (api != null) {
            channel.setHandler(new t_2(api, 0));
        } else {
            channel.setHandler(null);
        }
        channel =
                new PigeonChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthUserHostApi.getIdToken",
                        u0_2.d,
                        null,
                        21);
        if (api != null) {
            channel.setHandler(new t_2(api, 9));
        } else {
            channel.setHandler(null);
        }
        channel =
                new PigeonChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthUserHostApi.linkWithCredential",
                        u0_2.d,
                        null,
                        21);
        if (api != null) {
            channel.setHandler(new t_2(api, 10));
        } else {
            channel.setHandler(null);
        }
        channel =
                new PigeonChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthUserHostApi.linkWithProvider",
                        u0_2.d,
                        null,
                        21);
        if (api != null) {
            channel.setHandler(new t_2(api, 11));
        } else {
            channel.setHandler(null);
        }
        channel =
                new PigeonChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthUserHostApi.reauthenticateWithCredential",
                        u0_2.d,
                        null,
                        21);
        if (api != null) {
            channel.setHandler(new t_2(api, 12));
        } else {
            channel.setHandler(null);
        }
        channel =
                new PigeonChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthUserHostApi.reauthenticateWithProvider",
                        u0_2.d,
                        null,
                        21);
        if (api != null) {
            channel.setHandler(new t_2(api, 13));
        } else {
            channel.setHandler(null);
        }
        channel =
                new PigeonChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthUserHostApi.reload",
                        u0_2.d,
                        null,
                        21);
        if (api != null) {
            channel.setHandler(new t_2(api, 1));
        } else {
            channel.setHandler(null);
        }
        channel =
                new PigeonChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthUserHostApi.sendEmailVerification",
                        u0_2.d,
                        null,
                        21);
        if (api != null) {
            channel.setHandler(new t_2(api, 2));
        } else {
            channel.setHandler(null);
        }
        channel =
                new PigeonChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthUserHostApi.unlink",
                        u0_2.d,
                        null,
                        21);
        if (api != null) {
            channel.setHandler(new t_2(api, 3));
        } else {
            channel.setHandler(null);
        }
        channel =
                new PigeonChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthUserHostApi.updateEmail",
                        u0_2.d,
                        null,
                        21);
        if (api != null) {
            channel.setHandler(new t_2(api, 4));
        } else {
            channel.setHandler(null);
        }
        channel =
                new PigeonChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthUserHostApi.updatePassword",
                        u0_2.d,
                        null,
                        21);
        if (api != null) {
            channel.setHandler(new t_2(api, 5));
        } else {
            channel.setHandler(null);
        }
        channel =
                new PigeonChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthUserHostApi.updatePhoneNumber",
                        u0_2.d,
                        null,
                        21);
        if (api != null) {
            channel.setHandler(new t_2(api, 6));
        } else {
            channel.setHandler(null);
        }
        channel =
                new PigeonChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthUserHostApi.updateProfile",
                        u0_2.d,
                        null,
                        21);
        if (api != null) {
            channel.setHandler(new t_2(api, 7));
        } else {
            channel.setHandler(null);
        }
        channel =
                new PigeonChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthUserHostApi.verifyBeforeUpdateEmail",
                        u0_2.d,
                        null,
                        21);
        if (api != null) {
            channel.setHandler(new t_2(api, 8));
        } else {
            channel.setHandler(null);
        }

    }

    /**
     * Valid for kind 4. The mutable target is turned into a Settings and wrapped as
     * UseCaseSettings.
     */
    public UseCaseSettings toWrapper() {
        return new UseCaseSettings(Settings.from((MutableSettings) target));
    }

    @Override
    public Object lookup(String name) {
        // Delegates to the TimeSource target, passing null as the second argument of resolve.
        return ((TimeSource) target).resolve(name, null);
    }

    /**
     * Numeric listeners are returned untouched. The editor is then fetched from the holder, and
     * getClass() throws NullPointerException if it is null. Already-wrapped listeners come back as
     * they are, so wrapping is never nested, and null stays null. Any other listener is wrapped
     * once.
     */
    public KeyListener wrapKeyListener(KeyListener listener) {
        if (listener instanceof NumberKeyListener) {
            return listener;
        }
        eb editor = (eb) ((ValueHolder) target).value;
        editor.getClass();
        if (listener instanceof WrappedKeyListener) {
            return listener;
        }
        if (listener == null) {
            return null;
        }
        return listener instanceof NumberKeyListener ? listener : new WrappedKeyListener(listener);
    }

    /**
     * Boxes the map's int formats into an Integer array in the same order, e.g. a two-element int
     * array yields a two-element Integer array. A null map, a null result, or a
     * NullPointerException or IllegalArgumentException thrown by the map (which is logged) all
     * give null, not an empty array.
     */
    public Integer[] getOutputFormats() {
        Integer[] formatsArray = null;
        int[] formats = null;
        try {
            StreamConfigurationMap map = (StreamConfigurationMap) target;
            if (map != null) {
                formats = map.getOutputFormats();
            }
        } catch (NullPointerException e) {
            Logs.log("StreamConfigurationMapCompatBaseImpl", "Failed to get output formats from StreamConfigurationMap", e);
        } catch (IllegalArgumentException e) {
            Logs.log("StreamConfigurationMapCompatBaseImpl", "Failed to get output formats from StreamConfigurationMap", e);
        }
        if (formats != null) {
            formatsArray = new Integer[formats.length];
            int index = 0;
            for (int format : formats) {
                formatsArray[index++] = format;
            }
        }
        return formatsArray;
    }

    @Override
    public boolean equals(Object o) {
        // For kind 5 equality is that of the ResolutionDetails values. The other object only has
        // to be a MultiRoleHandler, and its target is handed to ResolutionDetails.equals whatever
        // its kind.
        if(kind==5){
            return o instanceof MultiRoleHandler && ((ResolutionDetails) target).equals(((MultiRoleHandler) o).target);
        }
        return super.equals(o);
    }

    /**
     * Calling getClass on size throws NullPointerException for a null size even when no map is
     * set. Without a map the duration is 0.
     */
    public long getOutputMinFrameDuration(int format, Size size) {
        size.getClass();
        StreamConfigurationMap map = (StreamConfigurationMap) this.target;
        if (map != null) {
            return map.getOutputMinFrameDuration(format, size);
        }
        return 0L;
    }

    /**
     * Routes an activity result to the fragment that launched the request.
     */
    @Override
    public void onResult(Object value) {
        ResultData result = (ResultData) value;

        FragmentCoordinator coordinator = (FragmentCoordinator) target;
        // Removes the most recently added pending launch, so each result is matched to the newest
        // outstanding request and that record is consumed. An empty queue only logs a warning.
        LaunchRecord requestTask = coordinator.pendingLaunches.pollLast();
        if (requestTask == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
        } else {
            String who = requestTask.who;
            int requestIndex = requestTask.requestCode;
            // The fragment is found by the who string saved at launch. If it no longer exists the
            // result is dropped with a warning. Otherwise the saved request code, the result code
            // and the data are delivered.
            FragmentNode targetFragment = coordinator.store.findByWho(who);
            if (targetFragment == null) {
                Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
            } else {
                targetFragment.onResult(requestIndex, result.resultCode, result.data);
            }
        }
    }

    @Override
    public Object get() {
        // Builds the provided object according to kind. Cases 17 and default both use
        // TimeSource(18) followed by TimeSource(17), in that order.
        switch (kind) {
            case 17:
                Context context = (Context) ((ValueHolder) this.target).value;
                return new ClockedContextFactory(context, new TimeSource(18), new TimeSource(17));
            // Kind 3 forwards to the factory stored by assignTargetOnce and throws
            // IllegalStateException when none has been assigned yet.
            case 3:
                ValueProvider factory = (InstanceFactory) this.target;
                if (factory == null) {
                    throw new IllegalStateException();
                }
                return factory.get();
            default:
                TimeSource wallClock = new TimeSource(18);
                TimeSource monotonicClock = new TimeSource(17);
                // Unlike case 17, which reads the holder's value field directly, this branch
                // obtains the schema helper through the holder's get().
                SchemaHelper schemaHelper = (SchemaHelper) ((ValueHolder) this.target).get();
                return new SqlEventStore(wallClock, monotonicClock, StoreConfig.DEFAULT, schemaHelper);
        }
    }

    /**
     * Returns null, not an empty array, when no map is set.
     */
    public Size[] getOutputSizes(int format) {
        StreamConfigurationMap map = (StreamConfigurationMap) this.target;
        if (map != null) {
            return map.getOutputSizes(format);
        }
        return null;
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals: kind 5 hashes the ResolutionDetails, and all other kinds
        // use identity.
        if(kind==5){
            return ((ResolutionDetails) target).hashCode();
        }
        return super.hashCode();
    }

    @Override
    public Object collect(ValueCollector collector, ResumeHandle continuation) {
        // Forwards collection to the target flow through a ForwardingCollector built with tag 0.
        // The suspension marker must be passed back unchanged so the caller suspends. Any other
        // return value is replaced by the unit value.
        Object obj = ((FlowSource) this.target).collect(new ForwardingCollector(collector, 0), continuation);
        if (obj == SuspendMarker.COROUTINE_SUSPENDED) {
            return obj;
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public void accept(Object api, Object task) {
        switch (kind) {
            case 9: {
                ServiceClient client = (ApiClient) api;
                TaskCompletionSource source = (TaskCompletionSource) task;
                TaskCallback callback = new TaskCallback(source, 1);
                BaseProxy proxy = (ServiceProxy) client.getService();
                ApiRequest request = (ApiRequest) this.target;
                // Kind 9 writes the interface token, the callback binder, the ApiRequest and then
                // an empty binder slot, and issues call code 2 through call().
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(proxy.descriptor);
                parcel.writeStrongBinder(callback);
                ParcelWriter.write(parcel, request);
                parcel.writeStrongBinder(null);
                proxy.call(2, parcel);
                break;
            }
            default: {
                // All other kinds write the token, the callback and the RemoteRequest without the
                // trailing empty binder, and issue code 2 through send().
                RemoteRequest request = (RemoteRequest) this.target;
                ServiceClient client = (RemoteClient) api;
                TaskCompletionSource source = (TaskCompletionSource) task;
                RemoteCallback callback = new RemoteCallback(source, 0);
                BaseProxy proxy = (RemoteProxy) client.getService();
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(proxy.descriptor);
                parcel.writeStrongBinder(callback);
                RemoteParcels.write(parcel, request);
                proxy.send(2, parcel);
                break;
            }
        }
    }

    /**
     * Turns emoji processing for the held editor on or off, and does nothing when the watcher
     * already has the requested state.
     */
    public void setRegistered(boolean enabled) {
        eb editor = (eb) ((ValueHolder) this.target).value;
        EmojiWatcher watcher = (EmojiWatcher) editor.c;
        if (watcher.enabled != enabled) {
            // On either transition, any pending init callback is removed from the registry while
            // holding its write lock, so the registry's callback list is never changed during a
            // concurrent read.
            if (watcher.initCallback != null) {
                EmojiRegistry registry = EmojiRegistry.getInstance();
                LoadCallback listener = watcher.initCallback;
                Checks.requireNonNull(listener, "initCallback cannot be null");
                ReentrantReadWriteLock lock = registry.initLock;
                lock.writeLock().lock();
                try {
                    registry.initCallbacks.remove(listener);
                } finally {
                    lock.writeLock().unlock();
                }
            }
            watcher.enabled = enabled;
            // When enabling, the text is refreshed immediately with the registry's current load
            // state, so it does not depend on the removed callback.
            if (enabled) {
                EmojiWatcher.refresh(watcher.editText, EmojiRegistry.getInstance().getLoadState());
            }
        }
    }

    /**
     * Dispatches platform-view channel calls to the ViewsChannel handler. When that handler is
     * null nothing happens and the result is never completed.
     */
    @Override
    public void onMethodCall(MethodInvocation methodCall, CallResult result) {
        ViewsChannel channel = (ViewsChannel) target;
        if (channel.handler != null) {
            String method = methodCall.method;
            Object arguments = methodCall.arguments;
            switch (method) {
                case "create": {
                    Map args = (Map)arguments;
                    // A missing hybrid key counts as false. A present key must hold a Boolean, or
                    // the cast throws.
                    boolean _hybrid =
                            args.containsKey("hybrid") && ((Boolean)args.get("hybrid")).booleanValue();
                    ByteBuffer _params = null;

                    try {
                        if (args.containsKey("params")) {
                            _params = ByteBuffer.wrap((byte[])args.get("params"));
                        }

                        // Layer mode takes precedence over the hybrid flag. Its request carries
                        // zero geometry and no display mode, because sizing is not taken from the
                        // arguments here.
                        if (channel.handler.usesLayerMode()) {
                            CreationRequest request =
                                    new CreationRequest(
                                            (Integer)args.get("id"),
                                            (String)args.get("viewType"),
                                            0.0,
                                            0.0,
                                            0.0,
                                            0.0,
                                            (Integer)args.get("direction"),
                                            null,
                                            _params);
                            channel.handler.createWithLayer(request);
                        } else if (_hybrid) {
                            CreationRequest request =
                                    new CreationRequest(
                                            (Integer)args.get("id"),
                                            (String)args.get("viewType"),
                                            0.0,
                                            0.0,
                                            0.0,
                                            0.0,
                                            (Integer)args.get("direction"),
                                            DisplayMode.HYBRID_ONLY,
                                            _params);
                            channel.handler.createHybrid(request);
                        } else {
                            // Texture path. top and left default to 0.0, while width and height
                            // are required. For example, {id: 1, viewType: "v", width: 100.0,
                            // height: 50.0, direction: 0} without hybridFallback builds a 100x50
                            // request at 0,0 with virtual fallback.
                            boolean _hybridFallback =
                                    args.containsKey("hybridFallback")
                                            && ((Boolean)args.get("hybridFallback")).booleanValue();
                            double _top =
                                    args.containsKey("top") ? ((Double)args.get("top")).doubleValue() : 0.0;
                            double _left =
                                    args.containsKey("left")
                                            ? ((Double)args.get("left")).doubleValue()
                                            : 0.0;

                            CreationRequest request =
                                    new CreationRequest(
                                            (Integer)args.get("id"),
                                            (String)args.get("viewType"),
                                            _top,
                                            _left,
                                            (Double)args.get("width"),
                                            (Double)args.get("height"),
                                            (Integer)args.get("direction"),
                                            _hybridFallback
                                                    ? DisplayMode.TEXTURE_WITH_HYBRID_FALLBACK
                                                    : DisplayMode.TEXTURE_WITH_VIRTUAL_FALLBACK,
                                            _params);
                            channel.handler.createWithTexture(request);
                        }
                        ((ChannelResult)result).success(null);
                    } catch (IllegalStateException e) {
                        String stackTrace = Log.getStackTraceString(e);
                        ((ChannelResult)result).error("error", stackTrace, null);
                    }
                    break;
                }
                case "dispose": {
                    Map args = (Map)arguments;
                    // The id is read before the try block, so a missing or non-integer id throws
                    // outside the error mapping.
                    int viewId = (Integer)args.get("id");
                    try {
                        channel.handler.dispose(viewId);
                        ((ChannelResult)result).success(null);
                    } catch (IllegalStateException e) {
                        String stackTrace = Log.getStackTraceString(e);
                        ((ChannelResult)result).error("error", stackTrace, null);
                    }
                    break;
                }
                case "resize": {
                    Map args = (Map)arguments;
                    ResizeRequest sizeRequest =
                            new ResizeRequest(
                                    (Integer)args.get("id"),
                                    (Double)args.get("width"),
                                    (Double)args.get("height"));

                    try {
                        // The reply is not sent here: ResultBridge completes the channel result
                        // when the handler finishes resizing, and only a synchronous
                        // IllegalStateException is answered immediately.
                        channel.handler
                                .resize(sizeRequest, new ResultBridge((ChannelResult)result));
                    } catch (IllegalStateException e) {
                        String stackTrace = Log.getStackTraceString(e);
                        ((ChannelResult)result).error("error", stackTrace, null);
                    }
                    break;
                }
                case "setDirection": {
                    Map args = (Map)arguments;
                    int viewId = (Integer)args.get("id");
                    int directionId = (Integer)args.get("direction");

                    try {
                        channel.handler.setDirection(viewId, directionId);
                        ((ChannelResult)result).success(null);
                    } catch (IllegalStateException e) {
                        String stackTrace = Log.getStackTraceString(e);
                        ((ChannelResult)result).error("error", stackTrace, null);
                    }
                    break;
                }
                case "touch": {
                    // Touch arguments come as a positional list of sixteen entries. Entries 5 and
                    // 6 pass through untyped, 9 and 10 are narrowed from double to float, and 15
                    // is read as a long from any Number.
                    List args = (List)arguments;
                    TouchEvent touchRequest =
                            new TouchEvent(
                                    (Integer)args.get(0),
                                    (Number)args.get(1),
                                    (Number)args.get(2),
                                    (Integer)args.get(3),
                                    (Integer)args.get(4),
                                    args.get(5),
                                    args.get(6),
                                    (Integer)args.get(7),
                                    (Integer)args.get(8),
                                    (float)((Double)args.get(9)).doubleValue(),
                                    (float)((Double)args.get(10)).doubleValue(),
                                    (Integer)args.get(11),
                                    (Integer)args.get(12),
                                    (Integer)args.get(13),
                                    (Integer)args.get(14),
                                    ((Number)args.get(15)).longValue());

                    try {
                        channel.handler.touch(touchRequest);
                        ((ChannelResult)result).success(null);
                    } catch (IllegalStateException e) {
                        String stackTrace = Log.getStackTraceString(e);
                        ((ChannelResult)result).error("error", stackTrace, null);
                    }
                    break;
                }
                case "offset": {
                    Map args = (Map)arguments;

                    try {
                        channel.handler
                                .offset(
                                        (Integer)args.get("id"),
                                        (Double)args.get("top"),
                                        (Double)args.get("left"));
                        ((ChannelResult)result).success(null);
                    } catch (IllegalStateException e) {
                        String stackTrace = Log.getStackTraceString(e);
                        ((ChannelResult)result).error("error", stackTrace, null);
                    }
                    break;
                }
                case "synchronizeToNativeViewHierarchy": {
                    // Unlike the map-based calls, this argument is a bare Boolean, and clearFocus
                    // below receives a bare Integer view id.
                    boolean synchronize = (Boolean)arguments;

                    try {
                        channel.handler.synchronizeToNativeViewHierarchy(synchronize);
                        ((ChannelResult)result).success(null);
                    } catch (IllegalStateException e) {
                        String stackTrace = Log.getStackTraceString(e);
                        ((ChannelResult)result).error("error", stackTrace, null);
                    }
                    break;
                }
                case "clearFocus": {
                    int viewId = (Integer)arguments;

                    try {
                        channel.handler.clearFocus(viewId);
                        ((ChannelResult)result).success(null);
                    } catch (IllegalStateException e) {
                        String stackTrace = Log.getStackTraceString(e);
                        ((ChannelResult)result).error("error", stackTrace, null);
                    }
                    break;
                }
                // Unknown method names are answered with notImplemented instead of an error.
                default:
                    ((ChannelResult)result).notImplemented();
            }
        }
    }

    @Override
    public void s(boolean permissionGranted) {
        ((CallResult)this.target).success(permissionGranted);
    }

    @Override
    public void t() {
        ((CallResult)this.target).error("permissionRequestInProgress", "Another permission request is already in progress", null);
    }

    @Override
    public String toString() {
        // Kind 5 prints as its ResolutionDetails, and other kinds use the default object form.
        if(kind==5){
            return ((ResolutionDetails) target).toString();
        }
        return super.toString();
    }

    @Override
    public Object attach(ResultCompleter completer) {
        if (kind == 18) {
            ChainedFuture futureChain = (ChainedFuture) this.target;
            Checks.checkCondition("The result can only set once!", futureChain.completer == null);
            futureChain.completer = completer;
            return "FutureChain[" + futureChain + "]";
        } else {
            CombinedFuture valueFuture = (CombinedFuture) this.target;
            Checks.checkCondition("The result can only set once!", valueFuture.completer == null);
            valueFuture.completer = completer;
            return "ListFuture[" + this + "]";
        }
    }
}
