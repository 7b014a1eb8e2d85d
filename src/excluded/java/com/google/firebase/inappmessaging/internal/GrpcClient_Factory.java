/*
 * Builds one of several in-app messaging objects on each get() call, picking the kind by the
 * classId fixed at construction and feeding it the value from the single Provider it holds. Most
 * cases wrap that value in a new object or read a field from it. The default case takes a target
 * string and creates the process-wide gRPC ManagedChannelRegistry the first time it is needed. It
 * then builds an OkHttp channel for that target only if the registry lists at least one channel
 * provider; otherwise it throws.
 */
package com.google.firebase.inappmessaging.internal;

import android.app.Application;

import coil3.util.FileSystemsKt;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inappmessaging.dagger.internal.Factory;
import com.google.firebase.inappmessaging.dagger.internal.Provider;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServingGrpc$InAppMessagingSdkServingBlockingStub;

import io.grpc.Codec$Gzip;
import io.grpc.Grpc;
import io.grpc.ManagedChannelProvider;
import io.grpc.ManagedChannelProvider$ProviderNotFoundException;
import io.grpc.ManagedChannelRegistry;
import io.grpc.ManagedChannelRegistry$1;
import io.grpc.okhttp.OkHttpChannelBuilder;
import io.reactivex.internal.operators.flowable.FlowablePublish;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class GrpcClient_Factory implements Factory {
    /**
     * Selects the switch case in get(); values 0 to 5 have their own cases and every other value
     * falls to the channel-building default.
     */
    public final int classId;
    /**
     * Supplies the one input for the chosen case, so its value must have the type that case casts
     * to, such as a String for the default case.
     */
    public final Provider stubProvider;

    public GrpcClient_Factory(Provider provider, int i) {
        this.classId = i;
        this.stubProvider = provider;
    }

    @Override // com.google.firebase.inappmessaging.dagger.internal.Factory
    public final Object get() {
        int i = this.classId;
        Provider provider = this.stubProvider;
        switch (i) {
            case 0:
                return new GrpcClient((InAppMessagingSdkServingGrpc$InAppMessagingSdkServingBlockingStub) provider.get());
            case 1:
                return new ImpressionStorageClient((ProtoStorageClient) provider.get());
            case 2:
                return new ProviderInstaller((Application) provider.get());
            case 3:
                // Returns the flowable field of the manager the provider yields rather than a new
                // object, so it is whatever stream that manager already holds.
                FlowablePublish flowable = ((AnalyticsEventsManager) provider.get()).flowable;
                FileSystemsKt.checkNotNullFromProvides(flowable);
                return flowable;
            case 4:
                return new AnalyticsEventsManager((AnalyticsConnector) provider.get());
            case 5:
                Executor executor = (Executor) provider.get();
                DeveloperListenerManager developerListenerManager = new DeveloperListenerManager();
                // All four listener maps are assigned before the manager is returned, so callers
                // never see them unset.
                developerListenerManager.registeredClickListeners = new HashMap<>();
                developerListenerManager.registeredDismissListeners = new HashMap<>();
                developerListenerManager.registeredErrorListeners = new HashMap<>();
                developerListenerManager.registeredImpressionListeners = new HashMap<>();
                return developerListenerManager;
            default:
                // The provider must yield the channel target string here; a value of another type
                // fails the cast.
                String str = (String) provider.get();
                Logger logger = ManagedChannelRegistry.logger;
                ManagedChannelRegistry registry;
                // Lazily builds the shared registry from the discovered channel providers.
                synchronized (ManagedChannelRegistry.class) {
                    // The null check sits inside the class lock, so only the first caller loads
                    // providers and later callers reuse the same instance.
                    if (ManagedChannelRegistry.instance == null) {
                        List<ManagedChannelProvider> loadAll = Grpc.loadAll(ManagedChannelProvider.class, ManagedChannelRegistry.getHardCodedClasses(), ManagedChannelProvider.class.getClassLoader(), new Codec$Gzip(7));
                        ManagedChannelRegistry.instance = new ManagedChannelRegistry();
                        for (ManagedChannelProvider managedChannelProvider : loadAll) {
                            ManagedChannelRegistry.logger.fine("Service loader found " + managedChannelProvider);
                            ManagedChannelRegistry managedChannelRegistry = ManagedChannelRegistry.instance;
                            // Each add holds the registry's own lock, the same lock that guards
                            // reads of effectiveProviders below.
                            synchronized (managedChannelRegistry) {
                                managedChannelProvider.getClass();
                                managedChannelRegistry.allProviders.add(managedChannelProvider);
                            }
                        }
                        ManagedChannelRegistry managedChannelRegistry2 = ManagedChannelRegistry.instance;
                        synchronized (managedChannelRegistry2) {
                            // The providers are copied, sorted in reverse comparator order and
                            // wrapped as unmodifiable, so readers get a fixed snapshot with the
                            // comparator's highest-ranked provider at index 0.
                            ArrayList arrayList = new ArrayList(managedChannelRegistry2.allProviders);
                            Collections.sort(arrayList, Collections.reverseOrder(new ManagedChannelRegistry$1()));
                            managedChannelRegistry2.effectiveProviders = Collections.unmodifiableList(arrayList);
                        }
                    }
                    registry = ManagedChannelRegistry.instance;
                }
                List list;
                synchronized (registry) {
                    list = registry.effectiveProviders;
                }
                // An empty provider list yields null and leads to the ProviderNotFoundException
                // below instead of a channel.
                ManagedChannelProvider managedChannelProvider2 = list.isEmpty() ? null : (ManagedChannelProvider) list.get(0);
                if (managedChannelProvider2 != null) {
                    return new OkHttpChannelBuilder(str).managedChannelImplBuilder.build();
                }
                throw new ManagedChannelProvider$ProviderNotFoundException("No functional channel service provider found. Try adding a dependency on the grpc-okhttp, grpc-netty, or grpc-netty-shaded artifact");
        }
    }

    /**
     * Behaves like the two-argument constructor; obj is not stored.
     */
    public GrpcClient_Factory(Object obj, Provider provider, int i) {
        this.classId = i;
        this.stubProvider = provider;
    }
}
