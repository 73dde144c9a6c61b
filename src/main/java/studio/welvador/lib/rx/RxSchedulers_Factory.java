/*
 * Builds RxSchedulers from four Scheduler providers for main, I/O, computation and single-thread
 * work, reading them only when get() is called and returning a new RxSchedulers each time.
 */
package studio.welvador.lib.rx;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RxSchedulers_Factory 
  implements Factory<RxSchedulers> {
  private final Provider<Scheduler> mainProvider;
  private final Provider<Scheduler> ioProvider;
  private final Provider<Scheduler> computationProvider;
  private final Provider<Scheduler> singleProvider;

  public RxSchedulers_Factory(Provider<Scheduler> mainProvider, Provider<Scheduler> ioProvider, Provider<Scheduler> computationProvider, Provider<Scheduler> singleProvider) {  
    this.mainProvider = mainProvider;
    this.ioProvider = ioProvider;
    this.computationProvider = computationProvider;
    this.singleProvider = singleProvider;
  }

  @Override
  public RxSchedulers get() {  
    // All four arguments have the same Scheduler type, so only their position ties each provider
    // to its role. Reordering them would compile and run work on the wrong scheduler.
    return new RxSchedulers(mainProvider.get(), ioProvider.get(), computationProvider.get(), singleProvider.get());
  }

  public static Factory<RxSchedulers> create(Provider<Scheduler> mainProvider, Provider<Scheduler> ioProvider, Provider<Scheduler> computationProvider, Provider<Scheduler> singleProvider) {	
    return new RxSchedulers_Factory(mainProvider, ioProvider, computationProvider, singleProvider);
  }
}
