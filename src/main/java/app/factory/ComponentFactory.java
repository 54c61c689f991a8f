/*
 * Implements a provider that builds one of three component types, chosen by kind, from five
 * injected providers. The constructor stores the providers in fixed slots for every kind. Each get
 * call pulls values from those slots and passes them to the chosen constructor. The meaning of
 * each slot therefore depends on kind, and the values are cast to the parameter types the target
 * constructor expects.
 */
package app.factory;

import app.config.Settings;
import app.executor.ExecutorFactory;
import app.executor.ThreadPoolRunner;
import app.inject.Provider;
import app.net.NetConfig;
import app.policy.Policy;
import app.service.ServiceConfig;
import app.service.ServiceHandle;
import app.service.ServiceImpl;
import app.service.ServiceProxy;
import app.store.StoreA;
import app.store.StoreB;
import app.store.StoreC;

import java.util.concurrent.Executor;

public final class ComponentFactory implements Provider {
    public final int kind;
    public final Provider<Settings> first;
    public final Provider<Settings> second;
    public final Provider<ExecutorFactory> third;
    public final Provider<StoreA> fourth;
    public final Provider<StoreB> fifth;

    public ComponentFactory(Provider appSettings,
                            Provider networkSettings,
                            Provider executorFactory,
                            Provider storeA,
                            Provider storeB,
                            int kind) {
        this.kind = kind;
        // Every branch stores the five providers in the same slots, so kind only matters later, in
        // get.
        switch (kind) {
            case 0:
                this.first = appSettings;
                this.second = networkSettings;
                this.third = executorFactory;
                this.fourth = storeA;
                this.fifth = storeB;
                break;
            case 1:
                this.first = appSettings;
                this.second = networkSettings;
                this.third = executorFactory;
                this.fourth = storeA;
                this.fifth = storeB;
                break;
            case 2:
                this.first = appSettings;
                this.second = networkSettings;
                this.third = executorFactory;
                this.fourth = storeA;
                this.fifth = storeB;
                break;
            default:
                this.first = appSettings;
                this.second = networkSettings;
                this.third = executorFactory;
                this.fourth = storeA;
                this.fifth = storeB;
        }
    }

    @Override
    public Object get() {
        Object result;
        Settings settingsA;
        Settings settingsB;
        ExecutorFactory executorFactoryA;
        StoreA storeA;
        StoreB storeB;
        // Each call reads its providers afresh, in slot order, and builds a new object. Kind 2,
        // and any value other than 0 or 1, falls to the default branch.
        switch(this.kind) {
            case 0:
                settingsA = this.first.get();
                settingsB = this.second.get();
                executorFactoryA = this.third.get();
                storeA = this.fourth.get();
                storeB = this.fifth.get();
                result = new AppComponents(settingsA, settingsB, executorFactoryA, storeA, storeB);
                break;
            case 1:
                // Kind 1 reuses the same slots for different dependencies, casting each provided
                // value to the parameter type that ThreadPoolRunner takes.
                Executor executor = (Executor)this.first.get();
                Policy policy = (Policy)this.second.get();
                StoreC storeC = (StoreC)this.third.get();
                ServiceProxy serviceProxy = (ServiceProxy)this.fourth.get();
                NetConfig netConfig = (NetConfig)this.fifth.get();
                result = new ThreadPoolRunner(executor, policy, storeC, serviceProxy, netConfig);
                break;
            default:
                settingsA = this.first.get();
                settingsB = this.second.get();
                // Here the third and fourth slots yield the service config and handle, cast at the
                // constructor call; the fifth provider is never queried in this branch.
                Object serviceConfig = this.third.get();
                Object serviceHandle = this.fourth.get();
                // The last argument is the provider itself, not its value
                result = new ServiceImpl(settingsA, settingsB, (ServiceConfig) serviceConfig, (ServiceHandle) serviceHandle, (Provider) this.fifth);
        }

        return result;
    }
}
