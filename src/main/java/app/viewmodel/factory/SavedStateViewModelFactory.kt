package app.viewmodel.factory

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/**
 * [ViewModelProvider.Factory] that obtains view models from a [Creator]. When the view model's
 * constructor takes a [SavedStateHandle], the handle is created from the [CreationExtras] and
 * added to the creation parameters.
 */
class SavedStateViewModelFactory(
    private val `owner`: KClass<out ViewModel>,
    private val `scope`: Scope,
    private val `viewModelKey`: Qualifier?,
    private val `extrasMapper`: (() -> List<Any?>)?
) : ViewModelProvider.Factory {
  /**
   * Indicates whether the [owner] class has a constructor that receives a
   * [SavedStateHandle] as param.
   */
  private val hasSavedStateHandle: Boolean =
      owner.java.constructors[0].parameterTypes.any { it == SavedStateHandle::class.java }

  /**
   * Only the overload that receives CreationExtras can build a view model, so this one always
   * throws.
   */
  public override fun <T : ViewModel> create(modelClass: Class<T>): T =
      throw UnsupportedOperationException(
          "Factory.create(String) is unsupported.  This Factory requires " + "`CreationExtras` to be passed into `create` method."
      )

  public override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
      if (hasSavedStateHandle) {
        // The extras must carry the saved-state and view-model-store owners, otherwise
        // createSavedStateHandle throws.
        val stateHandle = extras.createSavedStateHandle()
        // The handle is appended to the caller's parameters, or passed alone when there are none
        val mapper: () -> List<Any?> = extrasMapper?.let { `parameters` ->
          { parameters() + stateHandle }
        } ?: { listOf(stateHandle) }
        // The handle is always the last parameter, after any parameters the caller supplies.
        scope.create<T>(mapper, owner, viewModelKey)
      } else scope.create<T>(extrasMapper, owner, viewModelKey)
}

/** Resolves the view model from the Koin scope, passing the mapper's values as its parameters. */
private fun <T : Any> Scope.create(mapper: (() -> List<Any?>)?, owner: KClass<out ViewModel>, key: Qualifier?): T =
    get(owner, key, mapper?.let { m -> { parametersOf(*m().toTypedArray()) } })
