// Stands in for MeasurementManagerFutures.Api33Ext5JavaImpl of ads-adservices-java (private there): holds the MeasurementManager.
package app.deeplink

import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager

class DeepLinkHandler(val useCase: MeasurementManager)
