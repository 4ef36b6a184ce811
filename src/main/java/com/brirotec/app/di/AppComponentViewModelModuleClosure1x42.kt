/*
 * Creates a CameraViewModel with a CameraUseCase resolved from the Koin scope.
 */
package com.brirotec.app.di

import com.brirotec.app.core.common.util.camera.CameraUseCase
import com.brirotec.app.core.common.util.camera.CameraViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x42 :
	Function2<Scope, ParametersHolder, CameraViewModel> {
	/**
	 * The use case is looked up again on each invoke, and scope.get throws if it has no
	 * definition.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder) = CameraViewModel(
		scope.get<CameraUseCase>()
	)
}
