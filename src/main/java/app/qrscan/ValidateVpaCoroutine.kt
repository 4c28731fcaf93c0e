/*
 * Validates a VPA by running the repository-backed ValidateVpaSuspend inside a flow on the IO
 * dispatcher, mirroring its states into validationResult.
 */
package app.qrscan

import app.repository.ValidateVpaSuspend
import state.UiState
import com.garvolin.ppiwallet.activity_qr_code_scanner.QrCodeScannerViewModel
import com.garvolin.ppiwallet.network.models.request.ValidateVPARequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class ValidateVpaCoroutine(private val viewModel: QrCodeScannerViewModel, private val request: ValidateVPARequest) {

    suspend fun execute() {
        // ValidateVpaSuspend serves as the flow builder's body, so it runs only when collect
        // starts, after onStart has already set Loading.
        flow(ValidateVpaSuspend(viewModel.repository, request)).flowOn(
            Dispatchers.IO
        ).onStart {
            viewModel.validationResult.value = UiState.Loading()
        }.collect {
            viewModel.validationResult.value = it
        }
    }
}
