/*
 * Attaches a Camel Tracer to a route builder's context, writing trace output under an existing
 * log4j logger's name.
 */
package com.cydavik.poweriq.integration.camel;

import org.apache.camel.builder.RouteBuilder;
import org.apache.camel.processor.interceptor.Tracer;
import org.apache.log4j.Logger;

/*
 * Traces every exchange of a builder's routes to log4j
 */
public class TracingInterceptorFactory
{
	public static void createLog4jTracer(RouteBuilder builder, Logger logger)
	{
		Tracer tracer = new Tracer();
		tracer.setLogName(logger.getName());
		// The tracer goes on the whole context, so it covers every route that context runs.
		builder.getContext().addInterceptStrategy(tracer);
	}
}
