/*
 * Bundles many unrelated callback interfaces into one class. Each constructor picks a kind and
 * stores a target object, and each interface method casts target to the one type it works on. The
 * behaviours include gzip-wrapped serialization over a Serializer, delayed hover handling for
 * nested menus, permission results routed to a fragment, a scheduler configuration covering three
 * priorities, and default capture options. Among the interface methods only onChange branches on
 * kind. The others assume the constructor stored the matching target type.
 */
package app.binding.callback;

import accessibility.ViewCommand;

import analytics.MultiTypeCodec;
import analytics.Serializer;
import analytics.SerializerFactory;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.viewpager2.widget.ViewPager2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.analytics.LoaderCallback;
import app.analytics.Logger2;

import app.binding.adapters.BindingAdapters;

import app.labels.ConfigValueBuilder;
import app.labels.StateStore;

import app.view.InsetsController;
import app.view.InsetsControllerApi30;

import binding.Action;
import binding.BindingRoot;
import binding.CheckedCallback;
import binding.ReferenceListener;
import binding.WeakBindingListener;

import builders.SchedulerBuilder;

import callbacks.ReadyListener;
import callbacks.RemoteStatusData;

import camera.BaseBinding2;
import camera.LoaderTask;

import clock.Clock;

import app.binding.watchers.CompatWrapper;

import config.ConfigBuilder;
import config.ConfigOption;
import config.ErrorHandler;
import config.MutableConfig;
import config.MutableOptions;
import config.OptionsBundle;
import config.UseCaseSettings;

import deferred.DeferredValue;
import deferred.InsetsValue;

import emoji.MetadataLoader;
import emoji.NamedThreadFactory;

import fontdata.FontEntry;

import fonts.StyleExtractor;

import fragments.FragmentHost;
import fragments.LaunchedRequest;

import futures.FutureCallback;

import inject.InstanceProvider;

import menu.HoverRunnable;
import menu.MenuEntry;
import menu.MenuModel;
import menu.NestedMenuInfo;
import menu.NestedMenuPopup;
import menu.PresenterCallback;

import models.TextViewModel;

import observers.StateObserver;

import output.OutOfSpaceException;
import output.OutputPipeline;

import pages.PagerAccessibility;

import priority.Priority;

import processing.DefaultSurfaceProcessor;
import processing.SurfaceOutputImpl;
import processing.SurfaceProcessor;

import progress.ProgressTracker;

import app.remote.RemoteCallbackListener;

import quirks.DeviceQuirk;
import quirks.QuirkRegistry;

import results.ResultCallback;

import scheduling.ConfigValue;
import scheduling.Flag;
import scheduling.SchedulerConfig;

import screens.TextInputView;
import screens.ToggleView;

import settings.SettingsModel;

import status.StatusListener;

import targets.TargetOptions;

import tasks.FallbackTask;

import usecase.CaptureUseCase;
import usecase.SurfaceOutput;

import util.FeatureOptions;
import util.IoUtils;

import widget.ContextHolder;
import widget.HoverCallback;

/**
 * A method called on an instance whose target has a different type fails with a ClassCastException
 * when target is cast.
 */
public final class Dispatcher
  implements PresenterCallback, ContextHolder, HoverCallback,
  ConfigBuilder,
  FutureCallback,
  StyleExtractor,
  ReferenceListener, MetadataLoader,
  ResultCallback, ViewCommand,
  StateObserver, Action,
  SerializerFactory,
  Serializer, StatusListener, RemoteCallbackListener

{

  // State that the behaviour selected by kind works on.
  public Object target;
  // Selects which of the merged behaviours this instance performs.
  public int kind;

  public Dispatcher(BaseBinding2 consumer)
  {
    this.kind = 22;

    this.target = consumer;
  }

  public Dispatcher(Context context,FeatureOptions options)
  {
    this.kind = 27;

    this.target = new ArrayList();

    // When options.enabled is false the list stays empty.
    if (options.enabled)
      ((ArrayList)this.target).add(new OptionsHandler(context,options));

  }

  public Dispatcher(RemoteStatusData statusData)
  {
    this.kind = 28;

    // A null status is rejected here rather than at first use.
    if(statusData == null)
    {
      throw new NullPointerException("null reference");
    }

    this.target = statusData;
  }



  public Dispatcher(View view)
  {
    this.kind = 11;

    InsetsController controller;

    // On API 30 and above the API 30 controller is used; older versions get the base
    // InsetsController for the same view.
    if (Build.VERSION.SDK_INT >= 30) {
      InsetsControllerApi30 controller1 = new InsetsControllerApi30(view);
      controller1.view = view;
      controller = controller1;
    } else {
      controller = new InsetsController(view);
    }

    this.target = controller;
  }

  public Dispatcher(WindowInsetsController insetsController)
  {
    this.kind = 11;

    // No view is given; the platform controller is set directly on the field.
    InsetsControllerApi30 controller = new InsetsControllerApi30(null);
    controller.controller = insetsController;
    this.target = controller;
  }

  public Dispatcher(Context context)
  {

    this.kind = 13;
    // Only the application context is stored, so this object does not keep the passed context,
    // such as an Activity, reachable.
    this.target = context.getApplicationContext();
  }

  public Dispatcher(BindingRoot binding,int localFieldId,ReferenceQueue referenceQueue)
  {
    this.kind = 12;
    // This dispatcher becomes the listener of the weak binding listener, together with the field
    // id and the reference queue.
    this.target = new WeakBindingListener(binding,localFieldId,this,referenceQueue);
  }

  public Dispatcher(int kind,Object target)
  {
    this.kind = kind;
    this.target = target;
  }

  public Dispatcher(MutableOptions properties)
  {
    kind = 7;
    target = properties;

    // target must already refer to properties, because applyTargetDefaults writes into target and
    // not into its argument.
    applyTargetDefaults(properties);
  }

  // Rejects a foreign target class, then stores the target class and a unique target name.
  private void applyTargetDefaults(MutableOptions properties)
  {
    // retrieve signals an absent key with IllegalArgumentException, which is caught and treated as
    // null.
    ConfigOption key = TargetOptions.TARGET_CLASS;
    Object loadedClass = null;
    Object hook = null;
    try {
      loadedClass = ((OptionsBundle) properties).retrieve(key);
    } catch (IllegalArgumentException e) {
      // ignore
    }

    Class<?> traceContributorClass = (Class<?>) loadedClass;
    // Only an unset class or CaptureUseCase itself is allowed. Any other class throws, and
    // CaptureUseCase is then written either way.
    if (traceContributorClass != null && !traceContributorClass.equals(CaptureUseCase.class)) {
      throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + traceContributorClass);
    }
    ((MutableOptions) target).insert(TargetOptions.TARGET_CLASS, CaptureUseCase.class);


    OptionsBundle internalEntity = (MutableOptions) target;
    ConfigOption wrapperKey = TargetOptions.TARGET_NAME;
    try {
      hook = internalEntity.retrieve(wrapperKey);
    } catch (IllegalArgumentException e) {
      // ignore
    }
    // A name that is already set is kept. Otherwise it becomes the canonical class name, a dash
    // and a random UUID, so each new option set gets a distinct name.
    if (hook == null) {
      String backendName = CaptureUseCase.class.getCanonicalName() + "-" + UUID.randomUUID();
      ((MutableOptions) target).insert(TargetOptions.TARGET_NAME, backendName);
    }


  }

  public Dispatcher(int kind)
  {
    this.kind = kind;

    // Every kind other than 7 takes the DeviceQuirk from the global registry, which may be null.
    // Kind 7 builds fresh options, assigns them to target, and only then applies the defaults.
    if(kind != 7)
    {
      this.target = (DeviceQuirk) QuirkRegistry.INSTANCE.get(DeviceQuirk.class);
    }
    else {
      this.target = MutableOptions.create();
      applyTargetDefaults((MutableOptions) this.target);
    }

  }

  @Override
  public final Object read(InputStream data) throws IOException
  {
    Object result = null;
    try
    {
      Object serializer = null;

      // The input is decompressed before the target serializer reads it. With a null target
      // nothing is read and null is returned.
      InputStream is = new GZIPInputStream(data);

      try
      {
        if (target!=null)
        {
          serializer = ((Serializer) target).read(is);
        }
      }
      catch (Throwable th)
      {
        // The gzip stream is handed to the outer catch, which closes it quietly before rethrowing.
        result = is;

        throw th;
      }

      // On success the gzip stream is closed once the serializer has returned its object.
      IoUtils.closeQuietly(is);

      return serializer;
    }
    catch (Throwable th2)
    {
      IoUtils.closeQuietly(result);

      throw th2;
    }
  }

  @Override
  public final void write(OutputStream os, Object data) throws IOException
  {
    GZIPOutputStream gos = null;

    try
    {
      // Data is written compressed. With a null target or null data, only an empty gzip stream is
      // produced.
      gos = new GZIPOutputStream(os);

      if (target!=null && data!=null)
      {
        ((Serializer) target).write(gos, data);
      }
    }
    finally
    {
      // The gzip stream goes to closeQuietly on both success and failure.
      IoUtils.closeQuietly(gos);
    }
  }


  @Override
  public final Serializer create(int tag)
  {
    // The tag is ignored, and every call returns a new wrapper around a new codec.
    return new CompatWrapper(28,new MultiTypeCodec(3));
  }

  @Override
  public final void load(LoaderCallback initializer) {
    NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer", 0);

    // No core threads, at most one worker, and a 15 second keep-alive. Tasks wait in the unbounded
    // deque while the single worker is busy.
    ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS, new LinkedBlockingDeque<>(), threadFactory);
    // Lets the only thread end after 15 idle seconds, so the pool holds no thread once loading is
    // done.
    threadPoolExecutor.allowCoreThreadTimeOut(true);
    // The executor is passed into the task along with the initializer and this dispatcher.
    threadPoolExecutor.execute(new LoaderTask(8,this,initializer,threadPoolExecutor));
  }

  @Override
  public final void onSuccess(Object a) {
    SurfaceOutput output = (SurfaceOutput) a;
    DefaultSurfaceProcessor processor = (DefaultSurfaceProcessor) (SurfaceProcessor) ((StateStore)target).processor;
    // Once the processor is released the output is closed immediately instead of being queued.
    if (processor.released.get()) {
      ((SurfaceOutputImpl) output).close();
    } else {
      // The task is paired with a FallbackTask on the same output when handed to the processor.
      processor.execute(new DeferredTask(processor, output, 22), new FallbackTask(15, output));
    }
  }

  @Override
  public final void onStateChanged(int phase) {
    ((ProgressTracker)target).onStateChanged(phase);
  }

  @Override
  public final boolean onOpenSubMenu(MenuModel subMenu) {
    // The sub-menu is reported to the window callback only if one is set; true is returned either
    // way.
    Window.Callback callback = ((WindowDelegate)target).window.getCallback();
    if (callback != null) {
      callback.onMenuOpened(108, subMenu);
    }
    return true;
  }

  @Override
  public final void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
    ((WindowDelegate)target).closeMenu(menu);
  }

  @Override
  public final void onChange() {
    switch (kind) {
      case 19:
        {
          // Kind 19 copies the input's text into the view model's live text. Every other kind
          // copies the toggle's checked state to the settings callback. Missing models or
          // callbacks are skipped.
          String text = BindingAdapters.getText(((TextInputView)target).input);
          TextViewModel viewModel = ((TextInputView)target).viewModel;
          if (viewModel != null) {
            androidx.lifecycle.j0_2 liveText = viewModel.text;
            if (liveText != null) {
              liveText.j(text);
            }
          }
          return;
        }
      default:
        {
          boolean checked = ((ToggleView)target).toggle.isChecked();
          SettingsModel model = ((ToggleView)target).model;
          if (model != null) {
            CheckedCallback checkedCallback = model.checkedCallback;
            if (checkedCallback != null) {
              checkedCallback.onChecked(checked);
            }
          }
          return;
        }
    }
  }

  @Override
  public final void onFinished() {
    ((ProgressTracker)target).onFinished();
  }

  @Override
  public final void flush() {
    try {
      ((OutputPipeline)target).sink.flush();
      // After the sink flushes, an error recorded by the pipeline is thrown. Every throwable
      // leaves unchanged through rethrow.
      OutOfSpaceException exception = ((OutputPipeline)target).error;
      if (exception == null) {
        return;
      }

      throw exception;
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  @Override
  public final void onFailure(Throwable failureReason) {
    Logger2.log("SurfaceProcessorNode", "Downstream node failed to provide Surface.", failureReason);
  }

  @Override
  public final Object get() {
    Clock clock = (Clock) ((InstanceProvider)target).get();
    // Builds one ConfigValue per priority, all with maxAllowedDelay 86400000. DEFAULT has delta
    // 30000 and HIGHEST has 1000, both with no flags. VERY_LOW has delta 86400000 and only the
    // DEVICE_IDLE flag.
    SchedulerBuilder builder = new SchedulerBuilder(7);
    Priority priority = Priority.DEFAULT;
    ConfigValueBuilder defaultBuilder = new ConfigValueBuilder(18);
    Set emptySet = Collections.emptySet();
    if (emptySet == null) {
      throw new NullPointerException("Null flags");
    }
    defaultBuilder.flags = emptySet;
    defaultBuilder.delta = 30000L;
    defaultBuilder.maxAllowedDelay = 86400000L;
    ConfigValue defaultAux = defaultBuilder.build();
    ((Map)builder.values).put(priority, defaultAux);
    Priority highest = Priority.HIGHEST;
    ConfigValueBuilder highestBuilder = new ConfigValueBuilder(18);
    Set highestEmptySet = Collections.emptySet();
    if (highestEmptySet == null) {
      throw new NullPointerException("Null flags");
    }
    highestBuilder.flags = highestEmptySet;
    highestBuilder.delta = 1000L;
    highestBuilder.maxAllowedDelay = 86400000L;
    ConfigValue highestAux = highestBuilder.build();
    ((Map)builder.values).put(highest, highestAux);
    Priority veryLow = Priority.VERY_LOW;
    ConfigValueBuilder veryLowBuilder = new ConfigValueBuilder(18);
    Set veryLowEmptySet = Collections.emptySet();
    if (veryLowEmptySet == null) {
      throw new NullPointerException("Null flags");
    }
    veryLowBuilder.flags = veryLowEmptySet;
    veryLowBuilder.delta = 86400000L;
    veryLowBuilder.maxAllowedDelay = 86400000L;
    // Replaces the empty flag set assigned above, so VERY_LOW ends up with exactly one flag.
    HashSet veryLowHashSet = new HashSet<>(Arrays.asList(new Flag[] {
      Flag.DEVICE_IDLE
    }));
    Set veryLowUnmodifySet = Collections.unmodifiableSet(veryLowHashSet);
    if (veryLowUnmodifySet == null) {
      throw new NullPointerException("Null flags");
    }
    veryLowBuilder.flags = veryLowUnmodifySet;
    ConfigValue veryLowAux = veryLowBuilder.build();
    ((Map)builder.values).put(veryLow, veryLowAux);
    builder.clock = clock;
    // The clock is stored before the check, but a null clock still throws before any config is
    // built.
    if (clock == null) {
      throw new NullPointerException("missing required property: clock");
    }
    // Every Priority constant must have an entry. If Priority had a fourth constant, the three
    // entries would fail with 3 < 4.
    if (((Map)builder.values).keySet().size() < Priority.values().length) {
      throw new IllegalStateException("Not all priorities have been configured");
    }

    Map vlmap = (Map)builder.values;

    // The builder gets a fresh map, so later use of the builder cannot change the map now owned by
    // the config.
    builder.values = new HashMap();

    return new SchedulerConfig((Clock) builder.clock,vlmap);
  }

  @Override
  public final boolean perform(View view) {
    ViewPager2 pager = (ViewPager2)view;
    PagerAccessibility provider = (PagerAccessibility)target;
    // The index comes from the pager passed in, but the move is applied to the provider's pager.
    // For example, current item 3 requests item 2.
    int previousItem = pager.getCurrentItem() - 1;
    ViewPager2 viewPager = provider.pager;
    // c is called with the previous index and true only when y0 is set. The command reports true
    // in both cases.
    if (viewPager.y0) {
      viewPager.c(previousItem,true);
      return true;
    }
    return true;
  }

  @Override
  public final int getWeight(Object entry) {
    return ((FontEntry)entry).weight;
  }

  @Override
  public final UseCaseSettings buildConfig() {
    // Builds settings from a bundle made from the current options, whereas getMutableConfig
    // returns the live options themselves.
    return new UseCaseSettings(OptionsBundle.from(((MutableOptions)target)));
  }

  @Override
  public final MutableConfig getMutableConfig() {
    return ((MutableOptions)target);
  }

  @Override
  public final void accept(Object cause) {
    // If ErrorHandler.raise returns, throw null raises a NullPointerException, so this method
    // never returns normally.
    ErrorHandler.raise(cause); throw null;
  }

  @Override
  public final boolean isItalic(Object entry) {
    return ((FontEntry)entry).italic;
  }

  @Override
  public final void onActivityResult(Object permissionMap) {
    Map map = (Map) permissionMap;
    // Permissions come from keySet and results from values(). Each true becomes 0 and each false
    // becomes -1. For example, a single entry mapped to false gives grantResults [-1].
    final String[] permissions = (String[]) map.keySet().toArray(new String[0]);
    final ArrayList grantResultsList = new ArrayList(map.values());
    int[] grantResults = new int[grantResultsList.size()];
    for (int k = 0; k < grantResultsList.size(); k++) {
      grantResults[k] = ((Boolean) grantResultsList.get(k)).booleanValue() ? 0 : -1;
    }

    final FragmentHost host = (FragmentHost)target;

    // Results are matched to requests oldest first. With no pending request, the result is dropped
    // with a warning.
    LaunchedRequest poll = (LaunchedRequest)host.pendingRequests.pollFirst();

    if (poll == null) {
      Log.w("FragmentManager", "No permissions were requested for " + this);
      return;
    } else {
      String str = poll.who;
      // A fragment that is no longer active gets nothing; the request has already been removed
      // from the queue.
      if (host.store.findActive(str) == null) {
        Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + str);
        return;
      }
      ((androidx.fragment.app.Fragment) host.store.findActive(str)).onRequestPermissionsResult(poll.requestCode, permissions, grantResults);
    }
  }

  @Override
  public final void onItemHoverEnter(MenuModel parentMenu, MenuEntry child) {
    NestedMenuInfo nextMenuItem;
    NestedMenuPopup popup = (NestedMenuPopup)target;
    ((Handler)popup.handler).removeCallbacksAndMessages(null);
    int i = 0;
    int size = popup.showingMenus.size();
    // Looks up the hovered menu by identity among the showing menus. For example, a match at index
    // 1 makes index 2 the next menu, or null if there are only two.
    while (true) {
      if (i < size) {
        if (parentMenu == ((NestedMenuInfo) popup.showingMenus.get(i)).menu) {
          break;
        }
        i++;
      } else {
        i = -1;
        break;
      }
    }
    if (i == -1) {
      return; // Menu not found, ignore.
    }

    int nextIndex = i + 1;
    if (nextIndex < popup.showingMenus.size()) {
      nextMenuItem = (NestedMenuInfo) popup.showingMenus.get(nextIndex);
    } else {
      nextMenuItem = null;
    }


    ((Handler)popup.handler).postAtTime(new HoverRunnable(this,nextMenuItem,child,parentMenu,0),parentMenu ,SystemClock.uptimeMillis() + 200L);
  }

  @Override
  public final void handle(Object cause) {
    // Works like accept and never returns normally.
    ErrorHandler.raise(cause); throw null;
  }

  @Override
  public final void onItemHoverExit(MenuModel parentMenu,MenuItem menuItem) {
    ((Handler)((NestedMenuPopup)target).handler).removeCallbacksAndMessages(parentMenu);
  }

  @Override
  public final void onCreate(androidx.lifecycle.z_2 owner) {
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
    throw (T) th;
  }

  public final void reset(InsetsValue systemInsets) {
    DeferredValue provider = (DeferredValue) target;
    // The value is set before any listener runs, so each listener sees the new insets.
    provider.value = systemInsets;
    Iterator it = ((LinkedList)provider.listeners).iterator();
    while (it.hasNext()) {
      ReadyListener listener = (ReadyListener) it.next();
      InsetsValue systemInsets2 = ((DeferredValue) target).value;
      // Each waiting listener is notified once, in list order.
      listener.onReady();
    }
    ((DeferredValue) target).listeners.clear();
    ((DeferredValue) target).pending = null;
  }
}
