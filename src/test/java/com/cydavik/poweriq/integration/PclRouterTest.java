/*
 * Runs PclRouter in a plain Camel context where the jbi component is replaced by in-memory list
 * endpoints. It then sends bodies to the router's endpoint and counts the exchanges recorded at
 * its targets. The route helper is shared by the test and by main, which routes command-line
 * arguments.
 */
package com.cydavik.poweriq.integration;

import junit.framework.TestCase;

import org.apache.camel.CamelContext;
import org.apache.camel.component.list.ListComponent;
import org.apache.camel.component.list.ListEndpoint;
import org.apache.camel.impl.DefaultCamelContext;

/*
 * Stands in for the JBI bus that hosts the router
 */
public class PclRouterTest extends TestCase
{
	static final String JBI = "jbi:endpoint:http://www.vendor.example/poweriq/integration/powercontrol/";

	static CamelContext route(String... lists) throws Exception
	{
		CamelContext context = new DefaultCamelContext();
		// Every jbi: URI used by the routes resolves to a list endpoint that keeps the exchanges
		// it receives.
		context.addComponent("jbi", new ListComponent());
		context.addRoutes(new PclRouter());
		context.start();
		for (String list : lists)
			context.createProducerTemplate().sendBody(JBI + "PclRouterService/router", list);
		return context;
	}

	public void testRoutesBySerialExecution() throws Exception
	{
		// All bodies get the same namespaced root and differ only inside it: another element,
		// exactly true, true with a leading space, and nothing at all.
		String[] bodies = { "<x/>", "<serialExecution>true</serialExecution>", "<serialExecution> true</serialExecution>", "" };
		for (int i = 0; i < bodies.length; i++)
			bodies[i] = "<t:powerControlList xmlns:t='http://www.vendor.example/poweriq/integration/backend/types'>" + bodies[i] + "</t:powerControlList>";
		CamelContext context = route(bodies);
		assertEquals(1, context.getEndpoint(JBI + "JmsProviderService/powerControlRequest", ListEndpoint.class).getExchanges().size());
		assertEquals(2, context.getEndpoint(JBI + "PclSplitterService/splitter", ListEndpoint.class).getExchanges().size());
	}

	public static void main(String[] lists) throws Exception
	{
		route(lists).stop();
	}
}
