/*
 * Declares one Camel route that checks each incoming power control list against an XSD and then
 * forwards it as a DOM Document by its serialExecution flag. Lists with the flag set to true go to
 * the JMS provider endpoint, and all other lists go to the splitter endpoint.
 */
package com.cydavik.poweriq.integration;

import com.cydavik.poweriq.integration.camel.TracingInterceptorFactory;

import org.apache.camel.builder.RouteBuilder;
import org.apache.camel.builder.xml.Namespaces;
import org.apache.log4j.Logger;
import org.w3c.dom.Document;

/*
 * Routes power control lists either to serial execution or to the splitter
 */
public class PclRouter extends RouteBuilder
{
	
	/**
	 * Shared by all instances and also passed to the tracer factory.
	 */
	static Logger logger = Logger.getLogger( PclRouter.class );

	/**
	 * The XPath qualifies only the root element with typens. It compares the text of
	 * serialExecution with 'true' exactly, so 'TRUE' or a missing element falls to the splitter
	 * branch.
	 */
	@Override
    public void configure()
    {
		logger.info("configuring routes (pcl router) with camel");
		// Runs before the route is declared.
		TracingInterceptorFactory.createLog4jTracer(this, logger);
		
		//Define Namespaces
		Namespaces typens = new Namespaces("typens", "http://www.vendor.example/poweriq/integration/backend/types");
		
    	// power control list router
        from("jbi:endpoint:http://www.vendor.example/poweriq/integration/powercontrol/PclRouterService/router")
        	.to("validator:com/cydavik/poweriq/integration/xsd/power-control-list.xsd")
        	.choice()
        		.when()
        			.xpath("/typens:powerControlList/serialExecution/text() ='true'", typens)
        			.convertBodyTo(Document.class)
        			.to("jbi:endpoint:http://www.vendor.example/poweriq/integration/powercontrol/JmsProviderService/powerControlRequest")
        		.otherwise()
        			.convertBodyTo(Document.class)
        			.to("jbi:endpoint:http://www.vendor.example/poweriq/integration/powercontrol/PclSplitterService/splitter")
        	.end();
    }

}
